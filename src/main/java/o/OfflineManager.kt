package o

import app.App
import common.NetworkInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The app's offline state: [offlineMode] is on once the user chose to use the event offline; [changes]
 * tells the offline dialog when it is no longer needed.
 */
object OfflineManager {

    @JvmField
    val offlineMode = OfflineMode()

    private val events = MutableSharedFlow<OfflineEvent.Kind>(extraBufferCapacity = 1)

    @JvmStatic
    fun instance(): OfflineManager = this

    fun changes(): Flow<OfflineEvent.Kind> = events

    /** Checks the device's connection again and stores it (NetworkInfo); back online, the offline dialog goes. */
    fun refresh() {
        val online = NetworkInfo.isOnline(App.appContext())
        NetworkInfo.setConnected(online)
        if (online) {
            events.tryEmit(OfflineEvent.Kind.DISMISS)
        }
    }

    /** Set when the connection was lost while the activity's state was saved (the offline dialog could not show then). */
    @Volatile
    private var offlineDialogPending = false

    fun setOfflineDialogPending(pending: Boolean) {
        offlineDialogPending = pending
    }

    fun takeOfflineDialogPending(): Boolean = offlineDialogPending.also { offlineDialogPending = false }
}

/** Whether the user chose to use the event offline; only offline-enabled rows and tabs open then. */
class OfflineMode {
    @Volatile
    private var enabled = false

    fun isEnabled(): Boolean = enabled

    fun setEnabled(value: Boolean) {
        enabled = value
    }
}

/** What the offline state tells its observers. */
class OfflineEvent {
    enum class Kind { DISMISS }
}
