/*
 * Supplies the shared AccelerationEasing instance each time a Transition is requested.
 */
package o

object DefaultTransitionProvider : () -> Transition {
    override fun invoke(): Transition =
        AccelerationEasing.instance
}
