package o

/**
 * Matches values that are [AnrExecutorService] instances.
 */
internal object AnrExecutorServicePredicate : (Any?) -> Boolean {
    /**
     * True only for AnrExecutorService instances or subtypes; null always gives false.
     */
    override fun invoke(obj: Any?): Boolean = obj is AnrExecutorService
}
