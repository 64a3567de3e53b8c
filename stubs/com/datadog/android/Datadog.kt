// Stand-in for the Datadog Android SDK 1.x (com.datadog.android.Datadog), which is not served here.
// Nothing is sent anywhere: initialisation keeps its settings and registers the view tracking
// strategy; credentials, consent and user info are taken and not kept, as nothing here reads them.
package com.datadog.android

import android.content.Context
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.core.configuration.Credentials
import com.datadog.android.privacy.TrackingConsent

object Datadog {

    var configuration: Configuration? = null
        private set

    fun isInitialized(): Boolean = configuration != null

    fun initialize(
        context: Context,
        credentials: Credentials,
        configuration: Configuration,
        trackingConsent: TrackingConsent
    ) {
        if (isInitialized()) return
        this.configuration = configuration
        configuration.viewTrackingStrategy?.register(context.applicationContext)
    }

    fun setUserInfo(
        id: String? = null,
        name: String? = null,
        email: String? = null,
        extraInfo: Map<String, Any?> = emptyMap()
    ) {
    }
}
