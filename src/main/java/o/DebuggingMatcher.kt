/*
 * Predicate that is true only for DebuggingItem instances; null gives false.
 */
package o

object DebuggingMatcher :
    (Any?) -> Boolean {
    override fun invoke(obj:
    Any?): Boolean {
        return obj is DebuggingItem
    }
}
