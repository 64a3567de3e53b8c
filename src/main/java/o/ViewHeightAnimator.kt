/*
 * Changes a view's height from its current height to a target over one second, slowing down toward
 * the end. Each animated value is written into the view's layout params, and a new layout is
 * requested.
 */
package o

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

/**
 * Animates [view]
 *
 * @param targetHeight - a destination [view] height.
 */
object ViewHeightAnimator {

    @JvmStatic
    fun animateHeight(view: View, targetHeight: Int) {
        // A GONE view reports height 0, so it expands from 0 to targetHeight.
        val currentHeight = view.height
        // The view is made visible before the animation starts, so a hidden view can be seen as it
        // grows.
        view.visibility = View.VISIBLE
        val valueAnimator = ValueAnimator.ofInt(currentHeight, targetHeight)

        valueAnimator.apply {
            addUpdateListener {
                view.layoutParams.height = it.animatedValue as Int
                view.requestLayout()
            }
            interpolator = DecelerateInterpolator()
            duration = 1000
        }.start()
    }
}
