/*
 * Wraps a repeatable spec so that, once it is built into a vector spec for a given converter, it
 * repeats with the stored mode and period. Two wrappers are equal when their source, mode and
 * period all match.
 */
package common

import androidx.compose.animation.core.RepeatMode
import kotlin.time.Duration

class RepeatingValueSpec<T>(
    private val source: RepeatableValueSpec<T>,
    private val mode: RepeatMode,
    private val period: Duration
) : ValueSpec<T> {

    override fun <A : ValueVector> vectorize(getter: ValueConverter<T, A>): VectorSpec<A> {
        return RepeatingVectorSpec<A>(
            source.build<A>(getter),
            mode,
            period
        )
    }

    override fun equals(other: Any?): Boolean {
        return other is RepeatingValueSpec<*> &&
                other.source == this.source &&
                other.mode == this.mode &&
                other.period == this.period
    }

    /**
     * Combines the same three fields that equals compares, so equal specs hash equally.
     */
    override fun hashCode(): Int {
        var result = source.hashCode()
        result = 31 * result + mode.hashCode()
        result = 31 * result + period.hashCode()
        return result
    }
}
