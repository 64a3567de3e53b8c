/*
 * Draws the chevron as one stroked path scaled to the drawable's bounds, with round ends; alpha
 * and colour filter reach its single paint through the base class.
 */
package common

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path

/** A downward chevron in the given colour (black when null), the expander of expandable rows. */
class ExpanderDrawable(color: Int?) : PaintsDrawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color ?: Color.BLACK
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    override val paints = arrayOf(paint)

    override fun draw(canvas: Canvas) {
        val b = bounds
        // The stroke scales with the width. With 40 by 40 bounds the stroke is 4 px and the path
        // runs through (10,15), (20,25) and (30,15) from the top left.
        paint.strokeWidth = b.width() / 10f
        val path = Path()
        path.moveTo(b.left + b.width() * 0.25f, b.top + b.height() * 0.375f)
        path.lineTo(b.exactCenterX(), b.top + b.height() * 0.625f)
        path.lineTo(b.left + b.width() * 0.75f, b.top + b.height() * 0.375f)
        canvas.drawPath(path, paint)
    }
}
