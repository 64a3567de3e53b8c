package o

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import app.App
import java.util.Locale

// cached
private var locale: Locale? = null
private var languageCodeCache: String? = null

// cached
private var languageCode: String? = null

private val appContext = App.appContext()
private val displayMetrics = appContext.applicationContext.resources.displayMetrics
private val density = displayMetrics.density

fun dpToPx(dp: Float): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        displayMetrics
    )
}

fun deviceModel(): String {
    return Build.MODEL
}

fun deviceName(): String {
    return "${Build.MANUFACTURER} ${Build.MODEL}"
}

fun hasCamera(context: Context): Boolean {
    val packageManager = context.packageManager
    return if (cameraCount(context) > 0) packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA) else false
}

private fun cameraCount(context: Context): Int {
    val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
    var cameraCount = 0

    try {
        cameraCount = cameraManager.cameraIdList.size
    } catch (ignored: CameraAccessException) {
    }

    return cameraCount
}

fun showKeyboard(context: Context?, view: View?) {
    if (context == null || view == null) {
        return
    }
    val imm =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    if (imm.isActive(view)) {
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)
    } else {
        showKeyboardDelayed(context, view)
    }
}

fun showKeyboardDelayed(context: Context?, view: View?) {
    if (context == null || view == null) {
        return
    }
    val imm =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    view.postDelayed({
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)
    }, 500)
}

fun hideKeyboard(context: Context?, view: View?) {
    if (context == null || view == null) {
        return
    }
    val imm =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

fun isApi23OrHigher(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
}

fun isApi26OrHigher(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
}

fun isApi29OrHigher(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}

fun isApi33OrHigher(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
}

fun osVersionName(): String {
    return when (Build.VERSION.SDK_INT) {
        Build.VERSION_CODES.LOLLIPOP -> "5.0"
        Build.VERSION_CODES.LOLLIPOP_MR1 -> "5.1"
        Build.VERSION_CODES.M -> "6.0"
        Build.VERSION_CODES.N -> "7.0"
        Build.VERSION_CODES.N_MR1 -> "7.1"
        Build.VERSION_CODES.O -> "8.0"
        Build.VERSION_CODES.O_MR1 -> "8.1"
        Build.VERSION_CODES.P -> "9.0"
        else -> Build.VERSION.RELEASE
    }
}

@Throws(SecurityException::class)
fun hasFingerprintHardware(context: Context): Boolean {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val fingerprintManager =
            context.getSystemService(Context.FINGERPRINT_SERVICE) as FingerprintManager?

        return fingerprintManager?.isHardwareDetected ?: false
    }

    return false
}

private fun normalizeLanguage(text: String): String {
    return when (val language = text.lowercase(Locale.getDefault()).intern()) {
        "" -> ""
        "" -> ""
        "" -> ""
        else -> language
    }
}

fun defaultLocale(): Locale {
    if (locale == null) {
        locale = Locale.getDefault()
    }
    return locale!!
}

fun cachedLanguageCode(): String {
    if (languageCodeCache == null) {
        if (languageCode == null) {
            if (locale == null) {
                locale = Locale.getDefault()
            }
            languageCode = normalizeLanguage(locale!!.language)
        }
        languageCodeCache = languageCode
    }
    return languageCodeCache!!
}

fun normalizedLanguage(): String {
    if (languageCode == null) {
        if (locale == null) {
            locale = Locale.getDefault()
        }
        languageCode = normalizeLanguage(locale!!.language)
    }
    return languageCode!!
}

fun clearLocaleCache() {
    languageCode = null
    locale = null
    languageCodeCache = null
}

fun rawLanguage(): String {
    if (locale == null) {
        locale = Locale.getDefault()
    }
    return locale!!.language
}

fun scaleByDensity(x: Float): Float {
    return x * density
}

fun displayWidth(activity: Activity): Int {
    val metrics = DisplayMetrics()
    val windowManager = activity.windowManager
    windowManager.defaultDisplay.getMetrics(metrics)
    return metrics.widthPixels
}

fun isLandscape(): Boolean? {
    return Configuration.ORIENTATION_LANDSCAPE == appContext.resources.configuration.orientation
}

fun enableSecureWindow(activity: Activity?) {
    if (activity != null) {
        activity.window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }
}

fun hideKeyboardFromFocus(activity: Activity?) {
    if (activity != null && activity.currentFocus != null) {
        val view = activity.currentFocus
        val imm =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view!!.windowToken, 0)
    }
}

fun platformName(): String {
    return "android"
}
