package o

/**
 * Matches values that are [AnrDetectorTask] instances.
 */
internal object AnrDetectorRunnablePredicate : (Any?) -> Boolean {
    /**
     * True only for AnrDetectorTask instances or subtypes; null always gives false.
     */
    override fun invoke(obj: Any?): Boolean = obj is AnrDetectorTask
}
