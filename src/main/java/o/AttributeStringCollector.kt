package o

import kotlinx.coroutines.flow.FlowCollector

class AttributeStringCollector(private val collector: FlowCollector<String>): FlowCollector<Attribute?> {
    override suspend fun emit(value: Attribute?) {
        // A null attribute or a null value is skipped, not emitted.
        value?.value?.let { emit ->
            collector.emit(emit)
        }
    }
}
