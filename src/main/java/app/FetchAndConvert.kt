/*
 * Sends a GET request, parses the text response as JSON into the requested type, and emits the
 * result.
 */
package app

import core.EventRepository

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector

suspend inline fun <reified T : Any> FlowCollector<T?>.fetchAndConvert(
    repository: EventRepository,
    absoluteOrRelativeUrl: String,
    headers: Map<String, String>,
    failOnStatusCodeError: Boolean,
    ref: TypeReference<T>
) {
    // A response that is not a String fails here with a ClassCastException.
    val rawResponse = repository.fetch(
        method = "GET",
        absoluteOrRelativeUrl = absoluteOrRelativeUrl,
        headers = headers,
        failOnStatusCodeError = failOnStatusCodeError
    ) as String
    // Parse errors propagate to the collector's caller; nothing is emitted then.
    val convertValue = EventRepository.objectMapper().readValue(rawResponse, ref)
    emit(convertValue)
}
