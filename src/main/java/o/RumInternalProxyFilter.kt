/*
 * Predicate that returns true only for instances of _RumInternalProxy; null gives false.
 */
package o

object RumInternalProxyFilter : (Any?) -> Boolean {
    override fun invoke(value: Any?) = value is _RumInternalProxy
}
