/*
 * Reports whether the given activity is currently in multi-window mode.
 */
package o

import android.app.Activity

internal object MultiWindowCheck {
    fun isInMultiWindow(activity: Activity): Boolean {
        @Suppress("NewApi")
        return activity.isInMultiWindowMode
    }
}
