package o

import kotlinx.coroutines.flow.FlowCollector

class AttributeStringCollector(private val collector: FlowCollector<String>) : FlowCollector<AttributeRecord?> {
    /**
     * Null records and records whose value is null are dropped.
     */
    override suspend fun emit(value: AttributeRecord?) {
        val str = value?.value
        if (str != null) {
            collector.emit(str)
        }
    }
}
