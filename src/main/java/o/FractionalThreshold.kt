package o

/**
 * Threshold placed at a fixed [fraction] (one half) of the way from one value to another.
 */
class FractionalThreshold : Interpolator2 {
    /**
     * With start 2 and end 6 the result is 4.
     */
    private val fraction: Float = 0.5f

    /**
     * Lerps between [start] and [end] by [fraction].
     */
    override fun interpolate(drawContext: DrawContext, start: Float, end: Float) =
        start * (1 - fraction) + end * fraction

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FractionalThreshold) {
            return false
        }
        return fraction.equals(other.fraction)
    }

    /**
     * Derived from the same field that equals compares.
     */
    override fun hashCode(): Int = fraction.toBits()

    override fun toString(): String = "FractionalThreshold(fraction=$fraction)"
}
