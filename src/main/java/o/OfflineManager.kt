package o

import app.App
import common.NetworkInfo

/** The app's offline state: [offlineMode] is on once the user chose to use the event offline. */
object OfflineManager {

    @JvmField
    val offlineMode = OfflineMode()

    @JvmStatic
    fun instance(): OfflineManager = this

    /** Checks the device's connection again and stores it (NetworkInfo). */
    fun refresh() {
        NetworkInfo.setConnected(NetworkInfo.isOnline(App.appContext()))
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
