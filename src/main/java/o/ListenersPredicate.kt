package o

/**
 * Matches values that are [ListenerSet] instances.
 */
internal object ListenersPredicate : (Any?) -> Boolean {
    /**
     * True only for ListenerSet instances or subtypes; null always gives false.
     */
    override fun invoke(obj: Any?): Boolean = obj is ListenerSet
}
