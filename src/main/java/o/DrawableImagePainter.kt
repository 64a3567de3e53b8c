/*
 * Adapts an Android Drawable into a painter. Two observable states drive it: an invalidation
 * counter that the drawable callback increments and onDraw reads, and the intrinsic size that
 * intrinsicSize reports. Attaching installs the callback, makes the drawable visible and starts it
 * if animatable. Detaching or abandoning undoes those steps in reverse order.
 */
package o

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt
import kotlin.ranges.coerceIn

class DrawableImagePainter(@JvmField val drawable: Drawable) : SelectionHandleBase(), RequiredSizeOwner {

    @JvmField
    val invalidateCount: WritableState = States.create(0, null)

    @JvmField
    val sizeState: WritableState =
        States.create(
            BoxedSize.box(
                DrawableSupport.intrinsicSizeOf(drawable)
            ),
            null
        )

    /**
     * A single callback instance is created on first attach and reused for every later attach.
     */
    private val drawableCallback by lazy {
        DrawablePainterCallback(this)
    }

    init {
        // Drawables without an intrinsic size report negative dimensions, so they keep their
        // bounds until the first draw sets them.
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override fun onAttached() {
        this.drawable.callback = drawableCallback
        this.drawable.setVisible(true, true)
        val drawable = this.drawable
        if (drawable is Animatable) {
            drawable.start()
        }
    }

    override fun onAbandoned() {
        onDetached()
    }

    override fun onDetached() {
        val drawable = this.drawable
        if (drawable is Animatable) {
            drawable.stop()
        }
        this.drawable.setVisible(false, false)
        this.drawable.callback = null
    }

    override fun applyAlpha(alpha: Float): Boolean {
        // For example, alpha 0.5 gives 127.5, which rounds to 128, and 1.2 gives 306, which is
        // clamped to 255.
        drawable.alpha = (alpha * 255.0f).roundToInt().coerceIn(0, 255)
        return true
    }

    override fun applyColorFilter(colorFilter: DrawParams?): Boolean {
        drawable.colorFilter = colorFilter?.nativeFilter
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        // Drawable.setLayoutDirection exists only from API 23, and its result is returned; earlier
        // versions report false.
        return if (Build.VERSION.SDK_INT >= 23) {
            drawable.setLayoutDirection(
                when (layoutDirection) {
                    LayoutDirection.Ltr -> 0
                    LayoutDirection.Rtl -> 1
                }
            )
        } else {
            false
        }
    }

    override fun onDraw(drawScope: DrawScopeContext) {
        val canvas = drawScope.drawContext().canvas()
        // Read the invalidation counter before drawing
        (invalidateCount as StateHolder).current()
        // Bounds are reset on every draw to the draw size rounded to whole pixels, which replaces
        // the intrinsic bounds set in init.
        drawable.setBounds(
            0,
            0,
            BoxedSize.width(drawScope.size()).roundToInt(),
            BoxedSize.height(drawScope.size()).roundToInt()
        )
        // The restore in finally keeps the canvas save/restore balanced even if the drawable
        // throws while drawing.
        try {
            canvas.save()
            drawable.draw(ImageHolder.nativeCanvas(canvas))
        } finally {
            canvas.restore()
        }
    }

    override fun intrinsicSize(): Long {
        return ((sizeState as StateHolder).current() as BoxedSize).packed
    }
}
