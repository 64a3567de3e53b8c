/*
 * Groups the permission names the app asks for and checks whether they are granted, and opens this
 * app's system settings page. Checks use the application context from App, so no activity is
 * needed. Below API 23 every check passes because permissions are granted at install time.
 */
package o

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import app.App
import kotlin.jvm.JvmStatic

object PermissionUtils {
    /**
     * Request code sent with the settings intent, so the activity's onActivityResult sees this
     * value when the user returns.
     */
    private const val REQUEST_CODE = 27083

    @JvmStatic
    val mediaImagesAndVideoPermissions = arrayOf(
        "android.permission.READ_MEDIA_IMAGES",
        "android.permission.READ_MEDIA_VIDEO"
    )

    @JvmStatic
    val externalStoragePermissions = arrayOf(
        "android.permission.READ_EXTERNAL_STORAGE"
    )

    @JvmStatic
    val mediaImagesPermission = "android.permission.READ_MEDIA_IMAGES"

    @JvmStatic
    val cameraAndAudioPermissions = arrayOf(
        "android.permission.INTERNET",
        "android.permission.CAMERA",
        "android.permission.RECORD_AUDIO"
    )

    @JvmStatic
    val internetAndAudioPermissions = arrayOf(
        "android.permission.INTERNET",
        "android.permission.RECORD_AUDIO"
    )


    @JvmStatic
    fun openAppDetailsSettings(activity: Activity) {
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", activity.packageName, null)
        }
        activity.startActivityForResult(intent, REQUEST_CODE)
    }

    @JvmStatic
    fun hasPermissions(vararg permissions: String): Boolean {
        // Runtime permissions do not exist below API 23, so a grant is assumed.
        if(Build.VERSION.SDK_INT < 23) {
            return true
        }

        // Returns false at the first permission that is not granted; an empty argument list
        // returns true.
        permissions.forEach { permission ->
            if(ContextCompat.checkSelfPermission(App.appContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }


    @JvmStatic
    fun hasPermission(permission: String): Boolean {
        return hasPermissions(permission)
    }
}
