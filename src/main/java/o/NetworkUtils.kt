package o

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.App

/** The kind of network the device is on now. */
object NetworkUtils {
    /** "wifi", "cellular", "ethernet", "other", or "none" without a network. */
    @JvmStatic
    fun getNetworkType(): String {
        val manager = App.appContext().getSystemService(ConnectivityManager::class.java) ?: return "none"
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return "none"
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
            else -> "other"
        }
    }
}
