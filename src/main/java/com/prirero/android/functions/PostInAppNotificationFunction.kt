package com.prirero.android.functions

import androidx.fragment.app.Fragment
import com.fasterxml.jackson.annotation.JsonProperty
import com.prirero.android.appreload.intents.InAppNotificationIntent
import app.AppDependencies
import common.Notification

internal class PostInAppNotificationFunction : UIPrireRoFunction() {

    override fun execute(fragment: Fragment) {
        val params = getParameters(InAppNotificationParams::class.java) ?: return
        val name = params.name ?: return
        val data = params.notificationData

        AppDependencies.notificationBus.events.tryEmit(Notification(name, data ?: emptyMap()))

        AppDependencies.localBroadcaster
            .sendBroadcast(InAppNotificationIntent(name, data))
    }

    class InAppNotificationParams {
        @JsonProperty("name") var name: String? = null
        @JsonProperty("data") var notificationData: LinkedHashMap<String, Any>? = null
    }

    companion object {
        private const val TAG = "PostInAppNotificationFunction"
    }
}
