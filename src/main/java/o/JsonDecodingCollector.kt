package o

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector

/** Decodes each JSON text as [reference]'s type with the request client's mapper. */
class JsonDecodingCollector<T>(
    private val collector: FlowCollector<T>,
    private val reference: TypeReference<T>
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Malformed JSON makes readValue throw out of emit, and nothing is emitted for that
        // string.
        collector.emit(ApiClient.objectMapper().readValue(value, reference))
    }
}
