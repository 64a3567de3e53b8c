/*
 * Handles a live app-script push by checking its content and then launching a coroutine that sends
 * the notification. The companion stores script info for each event in encrypted preferences, and
 * later runs that script and deletes it.
 */
package o

import androidx.core.content.edit
import app.AppDependencies
import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.helpers.NotificationHelper
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.services.gcm.content.LiveAppScriptContent
import com.prirero.android.utils.ObjectMapperFactory
import kotlinx.coroutines.launch

class LiveAppScriptPushHandler(notificationContent: LiveAppScriptContent) : ContentPushHandler<LiveAppScriptContent.LiveAppScriptsData>(notificationContent) {

    override fun handle() {
        val data = content
        val helper = NotificationHelper.InstanceHolder.getInstance()

        // Content with no data, or missing any of event id, person id, script info or message, is
        // logged and dropped before anything is launched.
        if (data.data == null) {
            common.Logger.debug("Got app scripts push without the data: $data")
            return
        }

        val externalEventId = data.eventId
        val userId = data.personId
        val title = data.data.nonActiveEventMessage
        val scriptInfo = data.data.appScriptInfo

        if (externalEventId == null || userId == null || scriptInfo == null || title == null) {
            common.Logger.debug("Malformed push app scripts data: $data")
            return
        }

        // The coroutine is launched on the scope's dispatcher, so handle returns without waiting
        // for the notification to be sent.
        scope().launch(dispatcher()) {
            sendNotificationCoroutine(externalEventId, userId, helper, scriptInfo, this@LiveAppScriptPushHandler, title, data)
        }
    }

    companion object {
        /**
         * Serializes scriptInfo to JSON under the event's appEIDPID key, and saving again for the
         * same event overwrites the earlier entry.
         */
        @JvmStatic
        fun save(event: PrireRoEvent, scriptInfo: AppScriptInfo) {
            val mapper = ObjectMapperFactory.getMapper()
            val appScriptInfo = mapper.writeValueAsString(scriptInfo)
            val persistentStore = AppDependencies.encryptedPreferences("legal_encrypted_shared_prefs")

            persistentStore.edit {
                putString(event.appEIDPID, appScriptInfo)
            }
        }

        /**
         * Runs the stored script for the event and then deletes it, so a second call finds
         * nothing; if parsing or execution throws, the entry is kept.
         */
        @JvmStatic
        fun restore(event: PrireRoEvent) {
            val persistentStore = AppDependencies.encryptedPreferences("legal_encrypted_shared_prefs")
            val appScriptInfo = persistentStore.getString(event.appEIDPID, null)
            if (appScriptInfo != null) {
                val mapper = ObjectMapperFactory.getMapper()
                val info: AppScriptInfo = mapper.readValue(
                        appScriptInfo,
                        object : TypeReference<AppScriptInfo>() {}
                )
                AppDependencies.appScriptsExecutor.executeAppScript(info)

                persistentStore.edit {
                    remove(event.appEIDPID)
                }
            }
        }
    }
}
