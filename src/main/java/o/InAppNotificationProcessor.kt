/*
 * Turns in-app notification content into an InAppNotificationIntent with the notification's name
 * and data, and sends it through the app's local broadcaster for in-process receivers.
 */
package o

import app.AppDependencies
import com.prirero.android.appreload.intents.InAppNotificationIntent
import com.prirero.android.services.gcm.content.InAppNotificationContent

class InAppNotificationProcessor(data: InAppNotificationContent) : ContentNotificationProcessor<InAppNotificationContent.InAppNotificationData>(data) {
    override fun process() {
        with(content.data) {
            val intent = InAppNotificationIntent(notificationName, notificationData)
            AppDependencies.localBroadcaster.sendBroadcast(intent)
        }
    }
}
