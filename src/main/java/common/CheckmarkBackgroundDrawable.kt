package common

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * A filled circle in the shape colour (transparent when null) with a checkmark on it in the
 * checkmark colour (white when null).
 */
class CheckmarkBackgroundDrawable(checkmarkColor: Int?, shapeColor: Int?) : Drawable() {

    private val shapePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = shapeColor ?: Color.TRANSPARENT
        style = Paint.Style.FILL
    }
    private val checkPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = checkmarkColor ?: Color.WHITE
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    override fun draw(canvas: Canvas) {
        val b = bounds
        val w = b.width().toFloat()
        val h = b.height().toFloat()
        canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), minOf(w, h) / 2f, shapePaint)
        checkPaint.strokeWidth = w / 10f
        canvas.drawLine(b.left + w * 0.28f, b.top + h * 0.52f, b.left + w * 0.44f, b.top + h * 0.68f, checkPaint)
        canvas.drawLine(b.left + w * 0.44f, b.top + h * 0.68f, b.left + w * 0.72f, b.top + h * 0.36f, checkPaint)
    }

    override fun setAlpha(alpha: Int) {
        shapePaint.alpha = alpha
        checkPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        shapePaint.colorFilter = colorFilter
        checkPaint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
