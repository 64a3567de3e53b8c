/*
 * Identity curve: progress equals the elapsed fraction, so 0.3 gives 0.3.
 */
package o

import android.view.animation.Interpolator

internal object LinearInterpolator : Interpolator {
    override fun getInterpolation(input: Float) = input
}
