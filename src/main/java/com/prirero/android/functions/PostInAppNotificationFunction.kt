package com.prirero.android.functions

import androidx.fragment.app.Fragment
import com.fasterxml.jackson.annotation.JsonProperty
import com.prirero.android.appreload.intents.InAppNotificationIntent
import o.InAppNotificationEvent
import o.InAppNotifications
import o.LocalBroadcaster
import o.NavDocRegistry

internal class PostInAppNotificationFunction : UIPrireRoFunction() {

    override fun execute(fragment: Fragment) {
        val params = getParameters(InAppNotificationParams::class.java) ?: return
        val name = params.name
        val data = params.notificationData

        InAppNotifications.provider().events.tryEmit(InAppNotificationEvent(name!!, data ?: emptyMap()))

        LocalBroadcaster.getInstance(NavDocRegistry.instance)
            .send(InAppNotificationIntent(name, data))
    }

    class InAppNotificationParams {
        @JsonProperty("name") var name: String? = null
        @JsonProperty("data") var notificationData: LinkedHashMap<String, Any>? = null
    }

    companion object {
        private const val TAG = "PostInAppNotificationFunction"
    }
}
