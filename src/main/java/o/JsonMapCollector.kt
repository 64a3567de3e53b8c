/*
 * Decodes each incoming JSON text into a map with the shared mapper and passes it downstream.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector

class JsonMapCollector(private val collector: FlowCollector<Map<String, Any>>, private val reference: TypeReference<Map<String, Any>>): FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Malformed text makes readValue throw, which ends the collection.
        collector.emit(ApiClient.objectMapper().readValue(value, reference))
    }

}
