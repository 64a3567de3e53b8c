// Stand-in for the Datadog Android SDK 1.x (com.datadog.android.Datadog), which is not served here.
// Nothing is sent anywhere: initialisation keeps its settings and registers the view tracking
// strategy; the user info is kept in memory.
package com.datadog.android

import android.content.Context
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.core.configuration.Credentials
import com.datadog.android.core.model.UserInfo
import com.datadog.android.privacy.TrackingConsent

object Datadog {

    var credentials: Credentials? = null
        private set
    var configuration: Configuration? = null
        private set
    var trackingConsent: TrackingConsent = TrackingConsent.PENDING
        private set
    var userInfo: UserInfo = UserInfo()
        private set

    fun isInitialized(): Boolean = configuration != null

    fun initialize(
        context: Context,
        credentials: Credentials,
        configuration: Configuration,
        trackingConsent: TrackingConsent
    ) {
        if (isInitialized()) return
        this.credentials = credentials
        this.configuration = configuration
        this.trackingConsent = trackingConsent
        configuration.viewTrackingStrategy?.register(context.applicationContext)
    }

    fun setUserInfo(
        id: String? = null,
        name: String? = null,
        email: String? = null,
        extraInfo: Map<String, Any?> = emptyMap()
    ) {
        userInfo = UserInfo(id, name, email, extraInfo)
    }
}
