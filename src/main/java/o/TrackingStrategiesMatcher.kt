/*
 * Predicate that is true only for TrackingStrategiesItem instances; null gives false.
 */
package o

object TrackingStrategiesMatcher :
    (Any?) -> Boolean {
    override fun invoke(obj:
    Any?): Boolean {
        return obj is TrackingStrategiesItem
    }
}
