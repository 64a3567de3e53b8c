package o

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/** Paints the avatar of a person without a picture: [text] (initials) on a round patch of a colour. */
class AvatarPainter private constructor() {

    /** A round drawable of [color] with [text] centred on it in white. */
    fun buildRound(text: String?, color: Int): Drawable = RoundText(text ?: "", color)

    private class RoundText(private val text: String, color: Int) : Drawable() {
        private val fill = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }
        private val letters = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = Color.WHITE
            textAlign = Paint.Align.CENTER
        }

        override fun draw(canvas: Canvas) {
            val b = bounds
            val radius = minOf(b.width(), b.height()) / 2f
            canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), radius, fill)
            letters.textSize = radius * 0.8f
            canvas.drawText(text, b.exactCenterX(), b.exactCenterY() - (letters.descent() + letters.ascent()) / 2, letters)
        }

        override fun setAlpha(alpha: Int) {
            fill.alpha = alpha
            letters.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            fill.colorFilter = colorFilter
        }

        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }

    companion object {
        @JvmStatic
        fun builder(): AvatarPainter = AvatarPainter()
    }
}
