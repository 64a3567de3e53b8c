/*
 * Listener handed to ActiveEventTracker: once the tracked event becomes active, it restores the
 * live app script saved for that event and cancels the notification posted for it.
 */
package o

import android.app.NotificationManager
import app.App
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.helpers.NotificationHelper
import com.prirero.android.services.gcm.content.LiveAppScriptContent
import com.prirero.android.services.gcm.content.NotificationContent
import java.util.Arrays

class CancelNotificationCallback internal constructor(
    private val helper: NotificationHelper, private val content: NotificationContent<LiveAppScriptContent.LiveAppScriptsData>
) : ActiveEventTracker.Listener {
    override fun onEventActive(event: PrireRoEvent) {
        LiveAppScriptPushHandler.restore(event)
        // The id is Arrays.hashCode of eventId then personId, the same way
        // sendNotificationCoroutine posts it, so the cancel hits that notification; a different
        // order would give a different id.
        val notificationId = Arrays.hashCode(content.run { arrayOf(eventId, personId) })
        (App.instance.getSystemService("notification") as NotificationManager).cancel(notificationId)
    }
}
