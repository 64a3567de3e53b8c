/*
 * Crops a bitmap to a centered circle whose diameter is its shorter side, drawing into a new
 * bitmap and leaving the input unchanged.
 */
package o

import app.BitmapTransformation
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode

class CircleCropTransformation : BitmapTransformation {
    private val cacheKeyName = javaClass.name

    override fun cacheKey(): String = cacheKeyName

    override suspend fun transform(input: Bitmap): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        val diameter = minOf(input.width, input.height)

        val radius = diameter / 2f
        val output = Bitmap.createBitmap(diameter, diameter, input.config ?: Bitmap.Config.ARGB_8888)
        Canvas(output).apply {
            drawCircle(radius, radius, radius, paint)
            // SRC_IN keeps the bitmap's pixels only where the circle was already drawn.
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            // For a 200x100 input the diameter is 100 and the image is drawn at (-50, 0), so 50
            // pixels are cut from each side.
            drawBitmap(
                input,
                radius - input.width / 2f,
                radius - input.height / 2f,
                paint
            )
        }
        return output
    }

    /**
     * All instances are equal and share one cache key, since the transform has no settings.
     */
    override fun equals(other: Any?): Boolean = other is CircleCropTransformation
    override fun hashCode(): Int = javaClass.hashCode()
}
