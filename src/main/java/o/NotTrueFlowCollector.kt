/*
 * Forwards only false values to the wrapped collector, so every value must be a Boolean.
 */
package o

import kotlinx.coroutines.flow.FlowCollector

class NotTrueFlowCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (!(value as Boolean)) {
            collector.emit(value)
        }
    }
}
