package common

import java.net.NetworkInterface

/** The device's Wi-Fi MAC address for the nativecall "mac" name; null where the system hides it. */
object MacAddressProvider {
    @JvmStatic
    fun getMacAddress(): String? = try {
        NetworkInterface.getByName("wlan0")?.hardwareAddress
            ?.joinToString(":") { String.format("%02X", it) }
    } catch (e: Exception) {
        null
    }
}
