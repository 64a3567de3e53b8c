package o

import android.os.Build

/**
 * Whether step reading has to ask for the activity-recognition permission first: that permission is
 * a runtime permission from Android 10 (Q) on.
 */
object StepTrackingConfig {
    fun isEnabled(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}
