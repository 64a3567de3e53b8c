/*
 * Creates drawables that paint a light grey circle sized to the shorter side of their bounds, with
 * the initials centred on it in white bold text; the text is drawn exactly as given.
 */
package common

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable

/** Round avatar drawables that show initials in place of a photo. */
object InitialsDrawableFactory {

    @JvmStatic
    fun create(initials: String): Drawable = InitialsCircle(initials)

    private class InitialsCircle(private val initials: String) : PaintsDrawable() {
        private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }
        private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textAlign = Paint.Align.CENTER
            isFakeBoldText = true
        }
        override val paints = arrayOf(circlePaint, textPaint)

        override fun draw(canvas: Canvas) {
            val bounds = bounds
            val radius = minOf(bounds.width(), bounds.height()) / 2f
            canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, circlePaint)
            // The text size equals the radius. Bounds of 100 by 60 give a radius of 30, a 30 px
            // font, and a circle centred on (50,30).
            textPaint.textSize = radius
            // Ascent is negative, so subtracting half of descent plus ascent moves the baseline
            // down until the glyphs' vertical middle sits on the centre.
            val baseline = bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2
            canvas.drawText(initials, bounds.exactCenterX(), baseline, textPaint)
        }
    }
}
