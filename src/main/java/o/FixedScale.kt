/*
 * Supplies a constant scale of 1. The float's bits are copied into both 32-bit halves of a Long,
 * which is then passed to SizeCodec.read.
 */
package o

/**
 * A [ScaleSaverSource] that uses a fixed scale.
 */
class FixedScale : ScaleSaverSource {
    private val scale: Float = 1f

    override fun read(
        scaleHeight: Long,
        discreteHeights: Long
    ): Long {
        // Both parameters are ignored, so every call returns the same value.
        return SizeCodec.read(scale.toBits().toLong() shl 32 or (scale.toBits().toLong() and 0xFFFFFFFF))
    }

    /**
     * Since scale is always 1f, any two FixedScale instances are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FixedScale) return false

        if (!scale.equals(other.scale)) return false

        return true
    }

    override fun hashCode(): Int {
        return scale.hashCode()
    }

    override fun toString(): String {
        return "FixedScale(value=$scale)"
    }
}
