package o

import app.App
import common.DeviceInfo

/** The device id the app reports to the server and templates. */
object ResourceLoader {
    @JvmStatic
    fun getUdid(): String = DeviceInfo.deviceId(App.appContext())

    @JvmStatic
    fun deviceId(): String = getUdid()
}
