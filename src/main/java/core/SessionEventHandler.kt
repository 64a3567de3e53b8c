/*
 * Reacts to OpenTok session callbacks for a call run by a VideoCallManager. Once the session
 * connects, it publishes the local stream and then tells the backend to start or join the call. As
 * remote streams arrive or drop, it subscribes to them or has the manager unsubscribe them. All
 * work runs on the manager's scope, and the connect work runs under the job stored as joinJob.
 * subscribersState is the shared list that the stream callbacks write and startVideoCall reads.
 */
package core

import android.graphics.Color
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.App
import app.VideoCallManager
import common.Logger
import com.opentok.android.OpentokError
import com.opentok.android.Session
import com.opentok.android.Stream
import com.opentok.android.Subscriber
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.models.result.NetworkResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import o.PublishStreamTask

/**
 * Handler for OpenTok session events.
 */
class SessionEventHandler(private val manager : VideoCallManager) : Session.SessionListener {

    /** The join's parent from the connecting on (VideoCallManager.joinJob): a hang-up before the session answers ends the join unbegun. */
    private val join = Job().also { manager.joinJob = it }

    /**
     * Decides between starting and joining the call. It sends the join script only when at least
     * one remote subscriber already exists and the backend reports the call as live; otherwise it
     * sends the start script.
     */
    suspend fun startVideoCall() {
        val conversationId = manager.conversationId?.takeIf { it.isNotEmpty() } ?: return
        if (!manager.callRepository.isEventSet) return
        val event = manager.callRepository.event

        // The call URL is built by a class that is resolved at runtime.
        val scrollFriction = ViewConfiguration.getScrollFriction()
        // If the reflective lookup or call fails, the underlying cause is rethrown instead of the
        // reflection wrapper, so callers see the real failure.
        val url = try {
            (HiddenClassLoader.load(
                (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1,
                (51568 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                Color.rgb(0, 0, 0) + 16777248
            ) as Class<*>)
                .getMethod("RemoteActionCompatParcelizer", String::class.java, String::class.java, String::class.java)
                .invoke(null, event.nodeUrl, event.eid, manager.conversationId) as String
        } catch (e : Throwable) {
            throw e.cause ?: e
        }
        val sessionId = manager.sessionId
        // A missing session id is sent as an empty string rather than being left out.
        val appScript = AppScriptInfo(
            "chats/start-video-call",
            mapOf("conversation_id" to conversationId, "session_id" to (sessionId ?: ""))
        )
        // A failed request, a missing is_live key or a non-Boolean value all count as not live.
        val callInfo =
            (manager.callRepository.getCallInfo(url) as? NetworkResult.Success)?.data?.get("is_live") as? Boolean
                ?: false

        val appScriptInfo =
            if (manager.subscribersState.value.isNotEmpty() && callInfo) {
                AppScriptInfo(
                    "chats/join-video-call",
                    mapOf("conversation_id" to conversationId)
                )
            } else {
                appScript
            }

        manager.appScriptsExecutor.executeAppScript(appScriptInfo)
    }


    override fun onConnected(session : Session) {
        manager.scope.launch(join) {
            // Both steps run in one coroutine, so publishing always finishes before the start or
            // join script is sent.
            PublishStreamTask(session, manager, this@SessionEventHandler)()
            startVideoCall()
        }
    }

    /** The manager keeps the connected session and hears its signals from now on. */
    fun prepareToPublish(session : Session) {
        manager.session = session
        session.setSignalListener(manager.audioHandlerCompat)
    }

    override fun onDisconnected(session : Session) {
        Logger.log("onDisconnected: ${session.sessionId}")
    }

    override fun onStreamReceived(session : Session, stream : Stream) {
        Logger.log("onStreamReceived: session - ${session.sessionId}, stream - ${stream.streamId}:${stream.streamVideoType}")

        manager.scope.launch {
            // The subscriber is added to subscribersState only after its listeners are attached.
            val subscriber = Subscriber.Builder(App.instance, stream).build()
            session.subscribe(subscriber)
            subscriber.setAudioLevelListener(manager.subscriberLevelListener)
            subscriber.setStreamListener(manager.streamHandler)
            subscriber.setVideoListener(manager.videoListener)
            manager.subscribersState.update {
                it + subscriber
            }
        }
    }

    override fun onStreamDropped(session : Session, stream : Stream) {
        Logger.log("onStreamDropped: session - ${session.sessionId}, stream - ${stream.streamId}")
        manager.scope.launch {
            manager.unsubscribe(stream, session)
        }
    }

    /**
     * Errors are only logged, and the nullable session is never used here.
     */
    override fun onError(session : Session?, error : OpentokError) {
        Logger.log("onError: $error")
    }
}
