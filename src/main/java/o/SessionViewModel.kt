package o

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData as ValueHolder
import androidx.lifecycle.ViewModel as BaseViewModel
import androidx.lifecycle.ViewModelProvider as ModelProvider
import androidx.lifecycle.asLiveData
import app.App
import app.AppDependencies
import app.SingleLiveEvent
import app.VideoCallManager
import com.opentok.android.Session
import core.SessionEventHandler
import kotlinx.coroutines.flow.map

/**
 * Factory never passes a strategy, so instances it creates always use the app's video call manager.
 */
class SessionViewModel(
    @JvmField val token: String,
    @JvmField val apiKey: String,
    @JvmField val sessionId: String,
    @JvmField val strategy: VideoCallManager = AppDependencies.videoCallManager
) : BaseViewModel() {

    /*
     * Property that manages the session data.
     */
    @JvmField
    val sessionHolder = ValueHolder<Session>()
    @JvmField
    val liveTrackers: LiveData<List<VideoCallItem>> = strategy.tiles.asLiveData()
    @JvmField
    val flow = strategy.eventFlow.map {
        when (it) {
            VideoCallManager.SessionEvent.AskUnmute -> VideoCallManager.Event.UNMUTE
            VideoCallManager.SessionEvent.Kickout -> VideoCallManager.Event.KICKED_OUT
            else -> VideoCallManager.Event.MUTED
        }
    }
    @JvmField
    val logger = SingleLiveEvent<Void>()

    /** Joins the call's session with the token: the manager publishes and subscribes as it connects. Once: a remade screen (night mode, language) keeps it. */
    fun connect() {
        if (sessionHolder.value != null) return
        val session = Session.Builder(App.instance, apiKey, sessionId).build()
        session.setSessionListener(SessionEventHandler(strategy))
        session.connect(token)
        sessionHolder.value = session
    }

    /** Disconnects a session the manager never took (the call left before it connected); the manager's own closes on hang-up, in CloseSession's order. */
    override fun onCleared() {
        sessionHolder.value?.takeIf { it !== strategy.session }?.disconnect()
        super.onCleared()
    }

    class Factory(
        private val token: String,
        private val apiKey: String,
        private val sessionId: String
    ) : ModelProvider.Factory {
        // The cast is unchecked. Whatever class is requested, a SessionViewModel is returned.
        @Suppress("UNCHECKED_CAST")
        override fun <T : BaseViewModel> create(modelClass: Class<T>): T =
            SessionViewModel(
                token = token,
                apiKey = apiKey,
                sessionId = sessionId
            ) as T
    }
}
