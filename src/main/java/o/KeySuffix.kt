package o

import android.annotation.SuppressLint
import android.os.Build
import android.provider.Settings
import app.App

/** The device's name as the push registration sends it: maker and model. */
object DeviceNameProvider {
    @JvmStatic
    fun deviceName(): String = "${Build.MANUFACTURER} ${Build.MODEL}"
}

/** The device's id as the push registration sends it (Settings.Secure.ANDROID_ID). */
object DeviceIdProvider {
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun deviceId(): String =
            Settings.Secure.getString(App.instance.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}

/** What ends a push-token preference key after eid and pid; no suffix is known, so none. */
object KeySuffix {
    @JvmStatic
    fun current(): String = ""
}
