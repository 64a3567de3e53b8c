package o

import com.fasterxml.jackson.core.type.TypeReference

import kotlinx.coroutines.flow.FlowCollector

/** Parses each emitted JSON string with [reference] and passes the result on to [collector]. */
class JsonParsingCollector<T : Any>(
    private val collector: FlowCollector<T>,
    private val reference: TypeReference<T>
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // If readValue throws on malformed JSON, collection stops and nothing is emitted for that
        // string.
        val parsed = JsonMapping.objectMapper().readValue(value, reference)
        collector.emit(parsed)
    }
}
