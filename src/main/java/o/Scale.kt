/*
 * Holds a mutable scale factor, a packed transform origin and an optional animation spec, with
 * value equality and hashing over all three.
 */
package o

import androidx.compose.animation.core.FiniteAnimationSpec as AnimSpec

class Scale {

    var scale: Float = 0f


    /**
     * Compared, hashed and printed through ClockSource rather than as a raw Long.
     */
    var transformOrigin: Long = 0L

    var animationSpec: AnimSpec<Float>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Scale) return false

        // Float.equals treats NaN as equal to itself and 0f as unequal to -0f, which keeps it
        // consistent with hashCode.
        if (!scale.equals(other.scale)) return false
        if (!ClockSource.areEqual(transformOrigin, other.transformOrigin)) return false
        if (animationSpec != other.animationSpec) return false

        return true
    }

    override fun hashCode(): Int {
        var result = scale.hashCode()
        result = 31 * result + ClockSource.hashOf(transformOrigin)
        result = 31 * result + (animationSpec?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Scale(scale=$scale, transformOrigin=${ClockSource.describe(transformOrigin)}, animationSpec=$animationSpec)"
    }

}
