/*
 * Links a drawable to its painter and to the main-thread handler. An invalidation increments the
 * painter's counter and stores a fresh intrinsic size. Scheduling posts a runnable at the given
 * time, and unscheduling removes it.
 */
package o

import android.graphics.drawable.Drawable

class DrawablePainterCallback internal constructor(private val owner: DrawableImagePainter) : Drawable.Callback {

    override fun invalidateDrawable(who: Drawable) {
        val owner = this.owner
        val count = ((owner.invalidateCount as StateHolder).current() as Number).toInt() + 1
        owner.invalidateCount.update(count)
        val owner2 = this.owner
        val d = DrawableSupport.intrinsicSizeOf(owner2.drawable)
        owner2.sizeState.update(BoxedSize.box(d))
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        DrawableSupport.mainHandler().postAtTime(what, `when`)
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        DrawableSupport.mainHandler().removeCallbacks(what)
    }
}
