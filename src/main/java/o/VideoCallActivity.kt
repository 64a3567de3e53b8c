package o

import android.app.PictureInPictureParams
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.AppDependencies
import app.VideoCallManager
import com.honda.hondaevents.R
import com.prirero.android.PrireRoNavHostFragment
import com.prirero.android.di.PictureInPictureActivities
import common.logError
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * The video call of a conversation, in its own task (it can shrink to picture-in-picture). VideoCallSessionTask
 * gets the call's session (creating one for the conversation when the intent has none); the app's navigation graph
 * then starts at the call screen with its token, key and session; without a session the screen closes. A new call
 * opened elsewhere ends this one.
 */
class VideoCallActivity : AppCompatActivity(), PictureInPictureObserver {

    private val manager = AppDependencies.videoCallManager
    private lateinit var host: PrireRoNavHostFragment
    private var closed = false

    override fun onCreate(saved: Bundle?) {
        // Restored in a new process, the open event (whose user the call's own tile names) is no longer in memory: the call
        // starts afresh once it is read back and made active as the app's start reopens it (PrireRoActivity.activate).
        val events = AppDependencies.spanEventMapper
        val savedInstanceState = saved?.takeIf { events.isEventSet }
        super.onCreate(savedInstanceState)
        setContentView(FragmentContainerView(this).apply { id = R.id.nav_host_fragment })
        host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as PrireRoNavHostFragment?
            ?: PrireRoNavHostFragment().also {
                supportFragmentManager.beginTransaction().replace(R.id.nav_host_fragment, it)
                    .setPrimaryNavigationFragment(it).commitNow()
            }
        if (savedInstanceState == null) {
            lifecycleScope.launch {
                try {
                    if (!events.isEventSet) events.db.prireRoDao().getActiveEvent()?.let { com.prirero.android.PrireRoActivity.activate(it) }
                    VideoCallSessionTask(manager, intent.getStringExtra(SESSION_ID_KEY),
                        intent.getStringExtra(CONVERSATION_ID_KEY).orEmpty(), ::showCall)()
                } catch (e: Exception) {
                    // No session for the call: it is logged and the call's screen closes.
                    e.logError()
                    finishAndRemoveTask()
                }
            }
        } else {
            showCall(null)
        }
        manager.liveEvent.observe(this) { _: Void? -> host.navController.navigate(R.id.to_dialog_video_call_full) }
        // Kicked out or muted while the call's window is in the background (its screen acts on signals once started again): the call
        // ends, or the microphone goes off, then.
        lifecycleScope.launch {
            manager.eventFlow.filter { it != VideoCallManager.SessionEvent.AskUnmute && !lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) }
                .collect { if (it == VideoCallManager.SessionEvent.Kickout) closeCall() else manager.setAudioEnabled(false) }
        }
        lifecycleScope.launch {
            val writer = ResourceWriter(this@VideoCallActivity)
            AppDependencies.crashReportsFeature.activities
                .filter { it == PictureInPictureActivities.VideoCall }
                .collect { writer(it) }
        }
    }

    /** Shows the call screen with the session's arguments (VideoCallFragment.videoCallArgs). */
    fun showCall(args: Bundle?) {
        val graph = host.navController.navInflater.inflate(R.xml.nav_graph)
        graph.setStartDestination(R.id.fragment_video_call)
        host.navController.setGraph(graph, args)
    }

    fun enterPictureInPicture() {
        enterPictureInPictureMode(PictureInPictureParams.Builder().build())
    }

    /** Leaves the call (hang-up, kicked out, room full) and ends the call's task. */
    fun closeCall() {
        closed = true
        manager.hangUpBlock()
        finishAndRemoveTask()
    }

    override fun write() = closeCall()

    /** Its window closed (the picture-in-picture window's close, the task swiped away), the call ends with it, as on hang-up. */
    override fun onDestroy() {
        super.onDestroy()
        if (isFinishing && !isChangingConfigurations && !closed) manager.hangUpBlock()
        // A room-full signal it never showed (stopped) does not open over the next call.
        if (isFinishing && !isChangingConfigurations) manager.liveEvent.clear()
    }

    companion object {
        const val SESSION_ID_KEY = "VideoCallActivity.SESSION_ID_KEY"
        private const val CONVERSATION_ID_KEY = "conversation_id"

        @JvmStatic
        fun newIntent(context: Context, callName: String?, conversationId: String): Intent =
            Intent(context, VideoCallActivity::class.java)
                .putExtra(SESSION_ID_KEY, callName)
                .putExtra(CONVERSATION_ID_KEY, conversationId)
    }
}
