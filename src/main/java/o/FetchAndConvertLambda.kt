package o

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector

suspend fun <T> FlowCollector<T>.fetchAndConvert(
    mapper: NoOpSpanEventMapper,
    action: String,
    body: Map<String, Any?>?,
    isIdempotentRequest: Boolean,
    reference: TypeReference<T>
) {
    // Unlike fetchRequest, failures here are not caught and propagate to the flow collector.
    val request = mapper.request("GET", action, body = body, useCache = isIdempotentRequest)
    // readValue parses the response text into T; a shape mismatch throws.
    val converted = NoOpSpanEventMapper.objectMapper.readValue(request, reference)
    emit(converted)
}
