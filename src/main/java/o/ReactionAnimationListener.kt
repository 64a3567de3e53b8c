/*
 * Tracks each clap icon's animation for ClapReactionsView. On start it raises the view's
 * activeAnimations count; on end it hides the icon, removes it from the view and lowers the count.
 */
package o

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.ImageView

class ReactionAnimationListener internal constructor(private val view: ClapReactionsView, private val emoji: ImageView) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        view.activeAnimations.incrementAndGet()
    }

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        emoji.visibility = View.GONE
        view.removeView(emoji)
        view.activeAnimations.decrementAndGet()
    }
}
