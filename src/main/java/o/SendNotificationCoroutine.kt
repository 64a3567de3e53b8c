/*
 * Handles a live app script push. If RumActionType.isEnabled is set and the event is already
 * active, it runs the script at once. Otherwise it loads the event from the local database and
 * saves the script for it. It then posts a high-priority notification carrying the event and
 * person ids and registers a callback that cancels that notification once the event becomes
 * active.
 */
package o

import android.os.Bundle
import app.AppDependencies
import com.prirero.android.helpers.NotificationHelper
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.services.gcm.content.LiveAppScriptContent
import com.prirero.android.services.gcm.content.MessageInfo
import com.prirero.android.services.gcm.content.NotificationContent
import java.util.Arrays

suspend fun sendNotificationCoroutine(
    eventId: String,
    personId: String,
    helper: NotificationHelper,
    appScriptInfo: AppScriptInfo,
    errorSent: LiveAppScriptPushHandler,
    messageInfo: MessageInfo,
    content: NotificationContent<LiveAppScriptContent.LiveAppScriptsData>
) {
    // The event is already active, so the script runs without a notification
    if (RumActionType.isEnabled && ActiveEventTracker.instance
                .isEventActive(eventId, personId)
        ) {
        NotificationHelper.runAppScript(appScriptInfo, null, null)
        return
    }

    val event = AppDependencies.requirePrireRoDb().prireRoDao().getEvent(eventId, personId)
    // A missing event throws with both ids before anything is saved or posted.
    event ?: throw RuntimeException("No event found for given eid/pid: $eventId/$personId")

    LiveAppScriptPushHandler.save(event, appScriptInfo)

    val bundle = content?.run {
        Bundle().apply {
            putString("event_id", content.eventId)
            putString("person_id", content.personId)
            putBoolean("live_interactivity", true)
        }
    }

    val notification = NotificationHelper.newBuilder(
        NotificationHelper.Priority.HIGH,
        messageInfo.title,
        messageInfo.body,
        bundle
    ).build()
    // The id is Arrays.hashCode of eventId then personId; CancelNotificationCallback computes it
    // the same way, so both must keep this order.
    NotificationHelper.postNotification(
        Arrays.hashCode(arrayOf(content.eventId, content.personId)),
        notification
    )

    ActiveEventTracker.instance
        .addEventActiveListener(
            event,
            CancelNotificationCallback(helper, content)
        )
}
