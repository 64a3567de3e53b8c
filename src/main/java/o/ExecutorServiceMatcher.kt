/*
 * Predicate that is true only for ExecutorServiceItem instances; null gives false.
 */
package o

object ExecutorServiceMatcher :
    (Any?) -> Boolean {
    override fun invoke(obj:
    Any?): Boolean {
        return obj is ExecutorServiceItem
    }
}
