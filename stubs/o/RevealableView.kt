// Stand-in for the reveal target of o/RevealAnimationListener.kt (Material's CircularRevealWidget,
// renamed) that builds and drops its reveal cache.
package o

interface RevealableView {
    fun buildRevealCache()

    fun destroyRevealCache()
}
