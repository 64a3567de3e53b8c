/*
 * Turns each incoming Firebase Cloud Messaging data message into a message object that dispatches
 * itself. The data map is copied into a Bundle. If it has no "json_content" key, the bundle is
 * wrapped as a BundleNotification; otherwise the JSON is parsed and its notificationType selects
 * the wrapper, with GenericNotification taking any other type. A new token triggers an update of
 * the device status document.
 */
package o

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import com.google.firebase.messaging.FirebaseMessagingService as BaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.prirero.android.models.DeviceStatus
import com.prirero.android.services.gcm.NotificationType
import com.prirero.android.services.gcm.content.DisplayMessageContent
import com.prirero.android.services.gcm.content.EventRemovalContent
import com.prirero.android.services.gcm.content.InAppNotificationContent
import com.prirero.android.services.gcm.content.LiveAppScriptContent

class FcmMessageService : BaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Messages without a data payload are dropped.
        if (remoteMessage.data.isEmpty()) {
            return
        }

        val bundle = Bundle().also {
            remoteMessage.data.forEach { (t, v) -> it.putString(t, v) }
        }

        val fcmMessage = when (val rawContent = bundle.getString("json_content")) {
            null -> {
                BundleNotification(bundle)
            }
            else -> {
                val content = FcmMessage.Parser.parse(rawContent)

                when (content.notificationType) {
                    // Each cast relies on the parser returning the content class that matches the
                    // type; a mismatch throws ClassCastException.
                    NotificationType.DISPLAY_NOTIFICATION -> DisplayMessage(content as DisplayMessageContent)
                    NotificationType.LIVE_APP_SCRIPT -> LiveAppScript(content as LiveAppScriptContent)
                    NotificationType.IN_APP_NOTIFICATION -> InAppNotification(content as InAppNotificationContent)
                    NotificationType.EVEN_REMOVAL -> EventRemoval(content as EventRemovalContent)
                    else -> GenericNotification(bundle)
                }
            }
        }

        fcmMessage.dispatch()
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        // The token is not passed on here, and the log line does not contain it.
        DeviceStatus.updateDeviceStatusDocument()
        common.Logger.info("FCM token received")
    }

    /**
     * Overridden as public, so code outside the service can call it.
     */
    public override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
    }

    override fun getApplicationContext(): Context? {
        return super.getApplicationContext()
    }

    override fun getBaseContext(): Context? {
        return super.getBaseContext()
    }

    override fun getResources(): Resources? {
        return super.getResources()
    }
}
