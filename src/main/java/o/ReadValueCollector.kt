package o

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector

class ReadValueCollector<T>(
    private val downstream: FlowCollector<T>,
    private val reference: TypeReference<T>
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        // Malformed JSON throws here, which stops the upstream collection.
        val converted = NoOpSpanEventMapper.objectMapper.readValue(value, reference)
        downstream.emit(converted)
    }
}
