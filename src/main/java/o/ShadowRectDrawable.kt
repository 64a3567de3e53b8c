/*
 * Paints rounded highlight rectangles over each page rect of a BarSpec, blending a fill with
 * multiply and an optional stroke with overlay. updateTransformation must run first, after the
 * size fields are set: it maps the rects into drawing coordinates, computes one shared corner
 * radius and sets the integer bounds. draw then paints every mapped rect and, on its first call
 * when requested, starts a short one-time animation.
 */
package o

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.animation.DecelerateInterpolator
import app.SearchMatch as BarSpec
import com.pspdfkit.annotations.AnnotationType
import com.pspdfkit.ui.drawable.PdfDrawable as BaseDrawable
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

internal class ShadowRectDrawable(private val spec: BarSpec, private var needsAnimation: Boolean) : BaseDrawable() {


    companion object {
        /**
         * One scratch rect shared by all instances; draw overwrites it for each rect before
         * painting.
         */
        private val tmpRect = RectF()

        @JvmField
        val fillPaint = Paint().apply {
            this.style = Paint.Style.FILL
            this.xfermode = PorterDuffXfermode(PorterDuff.Mode.MULTIPLY)
        }

        @JvmField
        val strokePaint = Paint().apply {
            this.style = Paint.Style.STROKE
            this.xfermode = PorterDuffXfermode(PorterDuff.Mode.OVERLAY)
        }
    }

    /**
     * One destination rect per page rect, empty until updateTransformation fills it.
     */
    private val rects = List(spec.textBlock.pageRects.size) {
        RectF()
    }

    var inset: Int = 0
    var animationEnd: Int = 0
    var heightScale: Float = 0f
    var minSize: Int = 0
    var maxHeight: Int = 0
    var annotationSize: Int = 0
    var annotationInset: Int = 0

    var strokeInset = 0f
    private var radius = 0f
    /**
     * Captures the constructor value, so stroking stays on after draw clears needsAnimation.
     */
    val hasStroke = needsAnimation

    /**
     * Maps the data rects with the given matrix and updates the corner radius and the bounds
     */
    override fun updateTransformation(matrix: Matrix) {
        super.updateTransformation(matrix)
        // Reset to minSize on every transformation, then raised to the largest per-rect radius in
        // the loop.
        radius = minSize.toFloat()
        val rect = RectF()

        for (index in spec.textBlock.pageRects.indices) {
            val dest = rects[index]
            rect.set(spec.textBlock.pageRects[index])
            if (spec.annotation != null) {
                // Moves left and right outward by the inset and top and bottom by the same amount
                // in the opposite direction, in page coordinates before mapping.
                rect.inset(-annotationInset.toFloat(), annotationInset.toFloat())
            } else {
                rect.inset(-inset.toFloat(), inset.toFloat())
            }

            dest.set(rect)
            matrix.mapRect(dest)

            // For note annotations use a square around the center, sized from the annotation size
            val annotation = spec.annotation
            if (annotation?.type == AnnotationType.NOTE) {
                // Integer half size plus inset, e.g. size 24 and inset 4 give 16, a 32-wide
                // square.
                val offset = annotationSize / 2 + annotationInset
                dest.set(dest.centerX() - offset, dest.centerY() - offset, dest.centerX() + offset, dest.centerY() + offset)
            }

            // Per rect: height times heightScale, capped at maxHeight, then at least minSize; e.g.
            // height 40, scale 0.5, maxHeight 12, minSize 4 give 12.
            radius = max(radius, max(minSize.toFloat(), min(dest.height() * heightScale, maxHeight.toFloat())))

            val left = dest.left.toInt()
            val top = dest.top.toInt()
            // Truncating left and top and ceiling right and bottom makes the integer bounds cover
            // the float rect for non-negative coordinates.
            val right = ceil(dest.right).toInt()
            val bottom = ceil(dest.bottom).toInt()
            // The first rect replaces the previous bounds and the later ones widen them; with no
            // page rects the bounds stay as they were.
            if (index == 0) {
                bounds.set(left, top, right, bottom)
            } else {
                bounds.union(left, top, right, bottom)
            }
        }
    }


    override fun draw(canvas: Canvas) {
        if (needsAnimation) {
            needsAnimation = false

            // Runs 0 to animationEnd in 150 ms, then reverses once, so the values return to 0
            // after 300 ms.
            val anim = ValueAnimator.ofFloat(0f, animationEnd.toFloat())
            anim.addUpdateListener(ShadowUpdateListener(this))
            anim.duration = 150L
            anim.interpolator = DecelerateInterpolator()
            anim.repeatMode = ValueAnimator.REVERSE
            anim.repeatCount = 1
            anim.start()
            invalidateSelf()
        }

        for (dest in rects) {
            tmpRect.set(dest)
            if (strokeInset != 0f) {
                // Negative insets grow each side by strokeInset, so the stroke sits outside the
                // mapped rect.
                tmpRect.inset(-strokeInset, -strokeInset)
            }

            canvas.drawRoundRect(tmpRect, radius, radius, fillPaint)
            if (hasStroke) {
                canvas.drawRoundRect(tmpRect, radius, radius, strokePaint)
            }
        }
    }

    override fun getOpacity(): Int {
        // Translucent because the fill and stroke blend with the content beneath them.
        return PixelFormat.TRANSLUCENT
    }

    override fun setAlpha(alpha: Int) {

    }

    override fun setColorFilter(colorFilter: ColorFilter?) {

    }
}
