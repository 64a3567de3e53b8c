package videocall

import app.VideoCallManager as Companion
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CloseSession(private val companion: Companion) {
    suspend operator fun invoke(): Unit = withContext(Dispatchers.Main) {
        companion.apply {
            // Without a session nothing is reported.
            val session = session ?: return@withContext

            // Listeners are detached first so no callbacks arrive during unsubscribe and
            // unpublish.
            session.setSignalListener(null)
            session.setSessionListener(null)

            subscribersFlow.value.forEach { subscriber ->
                subscriber.onPause()
                subscriber.setSubscriberListener(null)
                session.unsubscribe(subscriber)
            }
            subscriberNames.value = LinkedHashMap()

            publisherFlow.value?.let { publisher ->
                publisher.onPause()
                session.unpublish(publisher)
            }
            session.disconnect()

            // The call is reported only when a conversation id exists. An empty participant list
            // stops the call, otherwise this user parts.
            if (!conversationId.isNullOrEmpty()) {
                val payload = mapOf("conversation_id" to conversationId.orEmpty())

                // If you're alone in the call, we mark it as ended. Otherwise, it's just that
                // this one participant has left the call and the call should continue.
                when (subscribersFlow.value.isEmpty()) {
                    true -> "chats/stop-video-call"
                    false -> "chats/part-video-call"
                }.let { path ->
                    appScriptsExecutor.executeAppScript(path, payload)
                }
            }

            // State is reset only after the participant check has used it.
            this.session = null
            conversationId = null
            token = null
            subscribersState.emit(emptyList())
            publisherState.emit(null)
        }
    }
}
