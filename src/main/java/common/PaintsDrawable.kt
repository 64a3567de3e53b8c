package common

import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/** A translucent drawable painted with [paints]: its alpha and colour filter apply to each of them. */
abstract class PaintsDrawable : Drawable() {

    protected abstract val paints: Array<Paint>

    override fun setAlpha(alpha: Int) {
        paints.forEach { it.alpha = alpha }
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paints.forEach { it.colorFilter = colorFilter }
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
