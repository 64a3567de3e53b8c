/*
 * Wraps each kind of push in an FcmMessage whose dispatch passes it to one handler. Pushes with
 * only a bundle go to FunctionPushHandler, unknown types go to UnknownNotification, and each
 * parsed content type goes to its own task, processor or handler.
 */
package o

import android.os.Bundle
import app.EventRemovalHandler
import com.prirero.android.services.gcm.content.DisplayMessageContent
import com.prirero.android.services.gcm.content.EventRemovalContent
import com.prirero.android.services.gcm.content.InAppNotificationContent
import com.prirero.android.services.gcm.content.LiveAppScriptContent

/** A push without `json_content`: its bundle carries prirero:// function targets ("events"). */
class BundleNotification(private val bundle: Bundle) : FcmMessage() {
    /**
     * Each dispatch builds a new handler, so dispatching twice handles the bundle twice.
     */
    override fun dispatch() = FunctionPushHandler(bundle).handle()
}

/** A push of a type the app does not know. */
class GenericNotification(private val bundle: Bundle) : FcmMessage() {
    override fun dispatch() = UnknownNotification(bundle).process()
}

class DisplayMessage(private val content: DisplayMessageContent) : FcmMessage() {
    /**
     * The content is run through a new PushMessageTask on every call.
     */
    override fun dispatch() = PushMessageTask(content).execute()
}

class LiveAppScript(private val content: LiveAppScriptContent) : FcmMessage() {
    override fun dispatch() = LiveAppScriptPushHandler(content).handle()
}

class InAppNotification(private val content: InAppNotificationContent) : FcmMessage() {
    override fun dispatch() = InAppNotificationProcessor(content).process()
}

class EventRemoval(private val content: EventRemovalContent) : FcmMessage() {
    override fun dispatch() = EventRemovalHandler(content).handle()
}
