package o

import com.fasterxml.jackson.core.type.TypeReference

class JsonDecodingCollector(
    private val collector: kotlinx.coroutines.flow.FlowCollector<List<Map<String, *>>>,
    private val typeRef: TypeReference<List<Map<String, *>>>,
) : kotlinx.coroutines.flow.FlowCollector<String> {
    override suspend fun emit(value: String) {
        val objectMapper = ApiClient.objectMapper()
        // Malformed JSON throws here and ends collection; nothing is emitted for that string.
        val data = objectMapper.readValue(value, typeRef)
        collector.emit(data)
    }
}
