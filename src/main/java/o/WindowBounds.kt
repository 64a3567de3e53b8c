/*
 * Reads an activity's current window bounds from its WindowManager metrics.
 */
package o

import android.app.Activity
import android.graphics.Rect

object WindowBounds {
    /** Current window bounds. */
    fun currentBounds(activity: Activity): Rect = activity.windowManager.currentWindowMetrics.bounds
}
