package o

import com.fasterxml.jackson.core.type.TypeReference

import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector wrapper that deserializes String JSON into a typed List representation.
 *
 * This collector maps a stream of JSON strings into lists of maps.
 *
 * @param downstream The downstream collector to emit typed results to.
 * @param typeRef Type reference specifying how the JSON should be deserialized.
 */
internal class JsonDecodingCollector(
    private val downstream: FlowCollector<List<Map<String, Any?>>>,
    private val typeRef: TypeReference<List<Map<String, Any?>>>
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        // Invalid JSON throws out of emit, which aborts the whole collection instead of skipping
        // that value.
        val list = ApiClient.objectMapper().readValue(value, typeRef)
        // Reached only after a successful decode.
        downstream.emit(list)
    }
}
