package common

import android.content.res.Resources

/** What the app asks about the device it runs on. */
class DeviceInfo private constructor() {
    /** A tablet: the smallest screen side is 600 dp or more. */
    fun isTablet(): Boolean = Resources.getSystem().configuration.smallestScreenWidthDp >= 600

    companion object {
        private val instance = DeviceInfo()

        @JvmStatic
        fun getInstance(): DeviceInfo = instance
    }
}
