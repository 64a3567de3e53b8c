/*
 * Predicate that is true only for ErrorSourceTypeItem instances; null gives false.
 */
package o

object ErrorSourceTypeMatcher :
    (Any?) -> Boolean {
    override fun invoke(obj:
    Any?): Boolean {
        return obj is ErrorSourceTypeItem
    }
}
