/*
 * Shared interpolators, each built once when the object is first used.
 */
package o

object Interpolators {
    val emphasized: Interpolator = CubicBezierInterpolator(0.4f, 0.2f)
    val decelerate: Interpolator = CubicBezierInterpolator(0.0f, 0.2f)
    val linear: Interpolator = LinearInterpolator
}
