package o

import android.graphics.drawable.Drawable

/**
 * Drawable.Callback implementation which uses a simple runnable to request a redraw of the
 * target of this callback.
 */

// Table cell redraw listener
internal class RunnableDrawableCallback(private val runnable: Runnable) : TableCellsSpan.DrawableCallbackAdapter() {
    /**
     * Only invalidation triggers the runnable. Scheduling calls stay no-ops from the adapter.
     */
    override fun invalidateDrawable(drawable: Drawable) {
        runnable.run() // Request redraw
    }
}
