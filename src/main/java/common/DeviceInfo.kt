package common

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.provider.Settings
import java.util.Locale

/** This device: its language and locale, model, OS version, screen and id. */
object DeviceInfo {

    /** The system language as an ISO 639 code, such as "en". */
    @JvmStatic
    fun getSystemIso639Language(): String = Locale.getDefault().language

    /** The system locale, such as "en_US". */
    @JvmStatic
    fun getSystemDefaultLocaleString(): String = Locale.getDefault().toString()

    @JvmStatic
    fun getSystemLocale(): Locale = Locale.getDefault()

    @JvmStatic
    fun getLocale(): Locale = Locale.getDefault()

    @JvmStatic
    fun getLanguageCode(): String = Locale.getDefault().language

    @JvmStatic
    fun getPlatform(): String = "android"

    @JvmStatic
    fun os(): String = getPlatform()

    @JvmStatic
    fun osVersion(): String = getOsVersion()

    @JvmStatic
    fun deviceModel(): String = Build.MODEL ?: ""

    @JvmStatic
    fun systemLang(): String = getSystemIso639Language()

    @JvmStatic
    fun systemLocale(): String = getSystemDefaultLocaleString()

    /** Maker and model, such as "Google Pixel 7". */
    @JvmStatic
    fun getDeviceLongName(): String = "${Build.MANUFACTURER} ${Build.MODEL}"

    @JvmStatic
    fun getOsVersion(): String = Build.VERSION.RELEASE ?: ""

    /** Screens of at least 600dp on their short side count as tablets. */
    @JvmStatic
    fun isTablet(context: Context): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600

    /** The screen size class: "small", "normal", "large" or "xlarge". */
    @JvmStatic
    fun screenSize(context: Context): String =
        when (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) {
            Configuration.SCREENLAYOUT_SIZE_SMALL -> "small"
            Configuration.SCREENLAYOUT_SIZE_LARGE -> "large"
            Configuration.SCREENLAYOUT_SIZE_XLARGE -> "xlarge"
            else -> "normal"
        }

    /** "long" for screens notably longer than the baseline aspect, else "notlong". */
    @JvmStatic
    fun screenAspectType(context: Context): String =
        if (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_LONG_MASK ==
            Configuration.SCREENLAYOUT_LONG_YES) "long" else "notlong"

    /** The id Android gives this app on this device. */
    @JvmStatic
    fun deviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
