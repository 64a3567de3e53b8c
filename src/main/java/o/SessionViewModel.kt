package o

import androidx.lifecycle.LiveData
import com.opentok.android.Session

/**
 * Factory never passes a strategy, so instances it creates always use LiveDataDispatcher.
 */
class SessionViewModel(
    @JvmField val token: String,
    @JvmField val apiKey: String,
    @JvmField val sessionId: String,
    @JvmField val strategy: SessionStrategy = SessionStrategies.LiveDataDispatcher()
) : BaseViewModel() {

    /*
     * Property that manages the session data.
     */
    @JvmField
    val sessionHolder = ValueHolder<Session>()
    @JvmField
    val liveTrackers: LiveData<List<ParticipantItem>> = LiveDataConverter.toLiveData(strategy.participants)
    @JvmField
    val flow = strategy.events
    @JvmField
    val logger = SignalEvent<Void>()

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
