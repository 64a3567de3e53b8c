package o

/**
 * Matches values that are [AnrDetectorInitializer] instances.
 */
internal object AnrDetectorInitPredicate : (Any?) -> Boolean {
    /**
     * True only for AnrDetectorInitializer instances or subtypes; null gives false.
     */
    override fun invoke(obj: Any?): Boolean = obj is AnrDetectorInitializer
}
