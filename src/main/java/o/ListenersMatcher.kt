/*
 * Predicate that is true only for ListenersItem instances; null gives false.
 */
package o

object ListenersMatcher :
    (Any?) -> Boolean {
    override fun invoke(obj:
    Any?): Boolean {
        return obj is ListenersItem
    }
}
