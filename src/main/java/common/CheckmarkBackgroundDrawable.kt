package common

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

/**
 * A filled circle in the shape colour (the corner check mark's orange when null) with a checkmark on it in the
 * checkmark colour (white when null).
 */
class CheckmarkBackgroundDrawable(checkmarkColor: Int?, shapeColor: Int?) : PaintsDrawable() {

    private val shapePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = shapeColor ?: Color.parseColor("#fb4f15")
        style = Paint.Style.FILL
    }
    private val checkPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = checkmarkColor ?: Color.WHITE
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    override val paints = arrayOf(shapePaint, checkPaint)

    override fun draw(canvas: Canvas) {
        val b = bounds
        val w = b.width().toFloat()
        val h = b.height().toFloat()
        canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), minOf(w, h) / 2f, shapePaint)
        checkPaint.strokeWidth = w / 10f
        canvas.drawLine(b.left + w * 0.28f, b.top + h * 0.52f, b.left + w * 0.44f, b.top + h * 0.68f, checkPaint)
        canvas.drawLine(b.left + w * 0.44f, b.top + h * 0.68f, b.left + w * 0.72f, b.top + h * 0.36f, checkPaint)
    }
}
