package o

import app.LongTaskStrategy

/**
 * Matches values that are [LongTaskStrategy] instances.
 */
internal object LongTaskStrategyPredicate : (Any?) -> Boolean {
    /**
     * True only for LongTaskStrategy instances or subtypes; null always gives false.
     */
    override fun invoke(obj: Any?): Boolean = obj is LongTaskStrategy
}
