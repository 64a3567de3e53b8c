package o

import app.App
import common.NetworkInfo
import core.NetworkStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The app's offline state: [offlineMode] is on once the user chose to use the event offline; [status]
 * is the network status as last checked, which [refresh] checks again.
 */
object OfflineManager {

    @JvmField
    val offlineMode = OfflineMode()

    private val networkStatus = MutableStateFlow(if (NetworkInfo.isConnected()) NetworkStatus.Online else NetworkStatus.Offline)

    @JvmStatic
    fun instance(): OfflineManager = this

    fun status(): StateFlow<NetworkStatus> = networkStatus

    /** Checks the device's connection again and stores it (NetworkInfo) and publishes it ([status]). */
    fun refresh() {
        val online = NetworkInfo.isOnline(App.appContext())
        NetworkInfo.setConnected(online)
        networkStatus.value = if (online) NetworkStatus.Online else NetworkStatus.Offline
    }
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
