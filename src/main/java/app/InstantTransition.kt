/*
 * Delivers a load result with no animation. A success sends its image to onChanged, an error sends
 * its drawable to onAdded, and any other result does nothing.
 */
package app

class InstantTransition(
    private val target: DrawableProvider,
    private val result: LoadResult
) : DrawableTransition {

    override fun transition() {
        if (result is LoadSuccess) {
            target.onChanged(result.image)
            return
        }
        if (result is LoadError) {
            target.onAdded(result.drawable)
        }
    }

    class Factory : DrawableTransition.Factory {
        override fun create(target: DrawableProvider, result: LoadResult): DrawableTransition {
            return InstantTransition(target, result)
        }

        override fun equals(other: Any?): Boolean {
            // Every Factory instance is equal to every other, and hashCode comes from the class,
            // so it stays consistent with equals.
            return other is Factory
        }

        override fun hashCode(): Int {
            return javaClass.hashCode()
        }
    }
}
