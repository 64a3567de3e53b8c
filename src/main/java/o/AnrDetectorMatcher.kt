/*
 * Predicate that is true only for AnrDetectorItem instances; null gives false.
 */
package o

object AnrDetectorMatcher :
    (Any?) -> Boolean {
    override fun invoke(obj:
    Any?): Boolean {
        return obj is AnrDetectorItem
    }
}
