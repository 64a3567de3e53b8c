/*
 * Predicate that is true only for RunnableItem instances; null gives false.
 */
package o

object RunnableMatcher :
    (Any?) -> Boolean {
    override fun invoke(obj:
    Any?): Boolean {
        return obj is RunnableItem
    }
}
