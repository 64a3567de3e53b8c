/*
 * Cross-fades a target from its current drawable to the loaded one by wrapping both in a
 * FadeDrawable. A success is passed to onChanged, and an error is passed to onAdded. Factory
 * chooses the transition: any result that is not a success, and any success served from the memory
 * cache, gets the NONE factory's transition instead of a fade.
 */
package app

import coil.decode.DataSource
import coil.size.Scale

class FadeTransition(
    private val target: DrawableProvider,
    private val result: LoadResult,
    @JvmField val durationMillis: Int,
    @JvmField val preferExactIntrinsicSize: Boolean
) : DrawableTransition {

    init {
        // A duration of zero or less throws IllegalArgumentException.
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override fun transition() {
        val startDrawable = target.currentDrawable()
        val endDrawable = result.drawable
        val scale: Scale = result.request.scale
        // Fade the start drawable out unless the placeholder came from the memory cache.
        val fadeStart = result !is LoadSuccess || !result.placeholderCached
        val fadeDrawable = FadeDrawable(startDrawable, endDrawable, scale, durationMillis, fadeStart, preferExactIntrinsicSize)
        if (result is LoadSuccess) {
            // The return keeps a success from also reaching onAdded; other result types produce no
            // callback.
            target.onChanged(fadeDrawable)
            return
        }
        if (result is LoadError) {
            target.onAdded(fadeDrawable)
        }
    }

    class Factory private constructor(durationMillis: Int, preferExactIntrinsicSize: Boolean) : DrawableTransition.Factory {
        private val durationMillis: Int = durationMillis
        private val preferExactIntrinsicSize: Boolean = false

        init {
            require(durationMillis > 0) { "durationMillis must be > 0." }
        }

        // Bit 0 of defaultsMask selects the default duration of 100 ms.
        constructor(durationMillis: Int, defaultsMask: Int) : this(if ((defaultsMask and 1) != 0) 100 else durationMillis, false)

        constructor() : this(0, 3)

        override fun create(target: DrawableProvider, result: LoadResult): DrawableTransition {
            if (result !is LoadSuccess) {
                return DrawableTransition.Factory.NONE.create(target, result)
            }
            // Memory-cache hits are shown at once with no fade.
            if (result.dataSource == DataSource.MEMORY_CACHE) {
                return DrawableTransition.Factory.NONE.create(target, result)
            }
            return FadeTransition(target, result, durationMillis, preferExactIntrinsicSize)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            // Factories with equal settings compare equal, and hashCode is built from the same two
            // fields.
            return other is Factory && durationMillis == other.durationMillis && preferExactIntrinsicSize == other.preferExactIntrinsicSize
        }

        override fun hashCode(): Int {
            return durationMillis * 31 + preferExactIntrinsicSize.hashCode()
        }
    }
}
