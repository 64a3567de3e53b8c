package o

import kotlinx.coroutines.flow.FlowCollector

/** Hands each value [ReadFlow] reads on to the downstream collector, in order. */
class ReadFlowCollector(private val collector: FlowCollector<String>) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        collector.emit(value)
    }
}
