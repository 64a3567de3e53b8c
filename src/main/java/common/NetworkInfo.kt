package common

import android.content.Context
import app.App
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import java.net.Inet4Address
import java.net.NetworkInterface

/** The device's network: whether it is online and its address. */
object NetworkInfo {

    @JvmStatic
    fun isOnline(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** The connection state the connectivity receiver last stored; null before its first change. */
    @Volatile
    private var connected: Boolean? = null

    /** The stored connection state, or the device's current one before any is stored. */
    @JvmStatic
    fun isConnected(): Boolean = connected ?: isOnline(App.appContext())

    @JvmStatic
    fun setConnected(value: Boolean?) {
        connected = value
    }

    /** The first IPv4 address of an interface that is up and not loopback; "" without one. */
    @JvmStatic
    fun getIpAddress(): String = try {
        NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
            .filter { it.isUp && !it.isLoopback }
            .flatMap { it.inetAddresses.toList() }
            .firstOrNull { it is Inet4Address }?.hostAddress ?: ""
    } catch (e: Exception) {
        ""
    }
}
