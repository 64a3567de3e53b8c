package o

/**
 * Matches values that are [ErrorSourceKind] instances.
 */
internal object ErrorSourceTypePredicate : (Any?) -> Boolean {
    /**
     * True only for ErrorSourceKind instances or subtypes; null always gives false.
     */
    override fun invoke(obj: Any?): Boolean = obj is ErrorSourceKind
}
