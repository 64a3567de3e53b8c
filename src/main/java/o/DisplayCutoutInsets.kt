/*
 * Returns each side's safe inset of a display cutout, one function per side, unchanged.
 */
package o

import android.view.DisplayCutout

object DisplayCutoutInsets {
    fun left(cutout: DisplayCutout): Int = cutout.safeInsetLeft
    fun top(cutout: DisplayCutout): Int = cutout.safeInsetTop
    fun right(cutout: DisplayCutout): Int = cutout.safeInsetRight
    fun bottom(cutout: DisplayCutout): Int = cutout.safeInsetBottom
}
