/*
 * Animates vectors as a finite tween by passing every value and velocity query to a TrimSpec that
 * wraps a FloatSpecs.SpecRadius built from this spec's duration, delay and easing curve.
 */
package o

class EasedTweenSpec<V : AnimationVector>(
    override val duration: Int = 300,
    override val delay: Int = 0,
    private val easing: EasingCurve = FastOutSlowInEasing
) : VectorizedSpec<V> {

    /**
     * Built once from the constructor values, so later queries cannot change the timing or the
     * curve.
     */
    private val spec: TrimSpec<V> = TrimSpec(FloatSpecs.SpecRadius(duration, delay, easing))

    override fun isInfinite(): Boolean = false

    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ): V {
        return spec.getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ): V {
        return spec.getVelocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }
}
