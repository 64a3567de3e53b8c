/*
 * Predicate that is true only for InternalProxyItem instances; null gives false.
 */
package o

object RumInternalProxyMatcher :
    (Any?) -> Boolean {
    override fun invoke(obj:
    Any?): Boolean {
        return obj is InternalProxyItem
    }
}
