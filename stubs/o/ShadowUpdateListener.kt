/*
 * Stand-in for PSPDFKit's animator listener of a search highlight's pulse (named o.ShadowUpdateListener in the tree,
 * defined nowhere) (PSPDFKit SDK, not served here): each animated value widens the highlight's stroke.
 */
package o

import android.animation.ValueAnimator

internal class ShadowUpdateListener(private val drawable: ShadowRectDrawable) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        drawable.strokeInset = animation.animatedValue as Float
        drawable.invalidateSelf()
    }
}
