/*
 * Predicate that returns true only for instances of unregisterTrackingStrategies; null gives
 * false.
 */
package o

object UnregisterTrackingStrategiesFilter : (Any?) -> Boolean {
    override fun invoke(value: Any?) = value is unregisterTrackingStrategies
}
