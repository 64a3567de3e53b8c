package common

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path

/** The check mark shown on agenda rows the user is registered for: a stroked tick filling its bounds. */
class CheckMarkDrawable : PaintsDrawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        color = Color.rgb(0x1F, 0x94, 0x49)
    }
    private val path = Path()
    override val paints = arrayOf(paint)

    override fun draw(canvas: Canvas) {
        val b = bounds
        paint.strokeWidth = b.width() / 8f
        path.reset()
        path.moveTo(b.left + b.width() * 0.15f, b.top + b.height() * 0.55f)
        path.lineTo(b.left + b.width() * 0.4f, b.top + b.height() * 0.8f)
        path.lineTo(b.left + b.width() * 0.85f, b.top + b.height() * 0.25f)
        canvas.drawPath(path, paint)
    }
}
