package common

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import app.App
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The device's connection: [Idle] until the system reports, then online, limited (no validated internet) or offline. */
sealed class ConnectionState {
    object Idle : ConnectionState()
    object Online : ConnectionState()
    object Limited : ConnectionState()
    object Offline : ConnectionState()
}

/** Watches the device's default network. */
class NetworkMonitor(private val context: Context = App.appContext()) {

    fun isOnline(): Boolean = NetworkInfo.isConnected()

    /** The connection state, anew on each change of the default network. */
    fun connectionStates(): Flow<ConnectionState> = callbackFlow {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
                val validated = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                trySend(if (validated) ConnectionState.Online else ConnectionState.Limited)
            }

            override fun onLost(network: Network) {
                trySend(ConnectionState.Offline)
            }
        }
        trySend(ConnectionState.Idle)
        manager.registerDefaultNetworkCallback(callback)
        awaitClose { manager.unregisterNetworkCallback(callback) }
    }
}
