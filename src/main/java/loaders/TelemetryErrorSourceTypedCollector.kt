/*
 * Parses each incoming JSON string into T and passes the result downstream.
 */
package loaders

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector

internal class TelemetryErrorSourceTypedCollector<T>(
        private val collector: FlowCollector<T>,
        private val reference: TypeReference<T>
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // A malformed string throws here and ends the collection, and nothing is emitted for it.
        val data = RequestClient.objectMapper().readValue(value, reference)
        collector.emit(data)
    }
}
