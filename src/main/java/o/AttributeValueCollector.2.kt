package o

import kotlinx.coroutines.flow.FlowCollector

class AttributeValueCollector(
    private val collector: FlowCollector<String>
) : FlowCollector<Attribute?> {

    override suspend fun emit(value: Attribute?) {
        // A null attribute or null value emits nothing, so downstream never sees null.
        value?.value?.let {
            collector.emit(it)
        }
    }
}
