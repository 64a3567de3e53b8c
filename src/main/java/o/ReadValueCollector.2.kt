package o

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector

internal class ReadValueCollector(
    private val collector: FlowCollector<Any?>,
    private val reference: TypeReference<*>,
) : FlowCollector<Any?> {
    /**
     * Parses each upstream JSON string into the reference type before passing it downstream.
     */
    override suspend fun emit(value: Any?) {
        collector.emit(NoOpSpanEventMapper.objectMapper.readValue(value as String, reference))
    }
}
