package common

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/** A downward chevron in the given colour (black when null), the expander of expandable rows. */
class ExpanderDrawable(color: Int?) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color ?: Color.BLACK
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    override fun draw(canvas: Canvas) {
        val b = bounds
        paint.strokeWidth = b.width() / 10f
        val path = Path()
        path.moveTo(b.left + b.width() * 0.25f, b.top + b.height() * 0.375f)
        path.lineTo(b.exactCenterX(), b.top + b.height() * 0.625f)
        path.lineTo(b.left + b.width() * 0.75f, b.top + b.height() * 0.375f)
        canvas.drawPath(path, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
