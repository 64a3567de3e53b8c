package o

import android.view.View

/**
 * Runnable that runs ViewActions.perform on the target's content cast to View.
 */
class ViewActionRunnable(private val target: ViewTarget) : Runnable {
    override fun run() {
        ViewActions.perform(target.content as View)
    }
}
