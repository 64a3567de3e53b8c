/*
 * Holds the start value until the delay has passed, then jumps to the end value; duration is zero
 * and velocity passes through unchanged.
 */
package o

class DelayInterpolator<V : Vector>(private val delayMillis: Int) : Interpolator<V> {

    constructor() : this(0)

    override fun isInfinite(): Boolean = false
    override fun getDurationMillis(): Int = 0
    override fun getDelayMillis(): Int = delayMillis

    override fun getValueFromNanos(playTimeNanos: Long, start: V, end: V, startVelocity: V): V {
        // Multiplying by a Long keeps large delays from overflowing Int.
        return if (playTimeNanos < delayMillis * 1_000_000L) start else end
    }

    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        start: V,
        end: V,
        startVelocity: V
    ): V = startVelocity
}
