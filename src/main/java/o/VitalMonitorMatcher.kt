/*
 * Predicate that is true only for VitalMonitorItem instances; null gives false.
 */
package o

object VitalMonitorMatcher :
    (Any?) -> Boolean {
    override fun invoke(obj:
    Any?): Boolean {
        return obj is VitalMonitorItem
    }
}
