/*
 * Fetches a GET response and parses its body into T, emitting one value each time the flow is
 * collected.
 */
package loaders

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class TelemetryErrorSourceRequestParsed<T>(
        private val mapper: RequestClient,
        private val url: String,
        private val headers: Map<String, Any?>,
        private val flag: Boolean,
        private val reference: TypeReference<T>
) {
    fun load(): Flow<T> = flow {
        // Unlike the request-only loader, this loader does not catch request failures, so they
        // reach the collector.
        val str = mapper.request(method = "GET", url = url, headers = headers, useCache = flag)
        // Parsing uses the request client's own mapper rather than ObjectMapperFactory.
        emit(RequestClient.objectMapper().readValue(str, reference))
    }
}
