/*
 * Predicate that returns true only for instances of RumErrorSourceType; null gives false.
 */
package o

object RumErrorSourceTypeFilter : (Any?) -> Boolean {
    override fun invoke(value: Any?) = value is RumErrorSourceType
}
