package o

import kotlinx.coroutines.flow.FlowCollector

// Forwards only true values to the downstream collector.
class TrueFilterCollector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<Boolean> {
    /**
     * False values are dropped; downstream only ever receives true.
     */
    override suspend fun emit(value: Boolean) {
        if (value) {
            collector.emit(value)
        }
    }
}
