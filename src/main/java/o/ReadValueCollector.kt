package o

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reads each value, a JSON text, as [reference]'s type and passes it on; a value that is not a
 * String throws ClassCastException.
 */
class ReadValueCollector<T>(
    private val downstream: FlowCollector<T>,
    private val reference: TypeReference<*>
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        val converted = NoOpSpanEventMapper.objectMapper.readValue(value as String, reference) as T
        downstream.emit(converted)
    }
}
