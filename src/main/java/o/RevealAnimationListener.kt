/*
 * Builds the view's reveal cache when an animation starts and destroys it when the animation ends.
 */
package o

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class RevealAnimationListener(private val revealable: RevealableView) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        revealable.buildRevealCache()
    }

    override fun onAnimationEnd(animation: Animator) {
        revealable.destroyRevealCache()
    }
}
