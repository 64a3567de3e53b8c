/*
 * Predicate that returns true only for instances of registerTrackingStrategies; null gives false.
 */
package o

object RegisterTrackingStrategiesFilter : (Any?) -> Boolean {
    override fun invoke(value: Any?) = value is registerTrackingStrategies
}
