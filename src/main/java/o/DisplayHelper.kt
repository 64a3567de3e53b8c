/*
 * Wraps Display.getRealSize, which fills the given Point with the display's full size in pixels,
 * for API 17 and up.
 */
package o

import android.graphics.Point
import android.os.Build
import android.view.Display
import androidx.annotation.RequiresApi

internal object DisplayHelper {
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Suppress("DEPRECATION")
    fun realSize(display: Display, size: Point) = display.getRealSize(size)
}
