package common

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap

/** Bitmaps of loaded drawables. */
object DrawableUtils {

    /** The bitmap of [drawable] at its own size (one pixel where it has none). */
    @JvmStatic
    fun toBitmap(drawable: Drawable): Bitmap = drawable.toBitmap(
        drawable.intrinsicWidth.coerceAtLeast(1),
        drawable.intrinsicHeight.coerceAtLeast(1)
    )

    /** The bitmap of [drawable], or null when there is none. */
    @JvmStatic
    fun drawableToBitmap(drawable: Drawable?): Bitmap? = drawable?.let { toBitmap(it) }
}
