/*
 * Turns a flow of JSON texts into a flow of maps; each collect runs the upstream again through a
 * new JsonMapCollector.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class JsonMapFlow(private val flow: Flow<String>, private val reference: TypeReference<Map<String, Any>>): Flow<Map<String, Any>> {
    override suspend fun collect(collector: FlowCollector<Map<String, Any>>) {
        flow.collect(JsonMapCollector(collector, reference))
    }
}
