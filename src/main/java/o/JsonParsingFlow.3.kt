package o

import com.fasterxml.jackson.core.type.TypeReference

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Wraps a flow of JSON strings and emits each one parsed into a list of maps. */
class JsonParsingFlow(private val flow: Flow<*>, private val reference: TypeReference<*>) :
    Flow<List<Map<String, Any>>> {
    override suspend fun collect(collector: FlowCollector<List<Map<String, Any>>>) {
        // Unchecked casts: upstream must emit Strings, and reference must describe
        // List<Map<String, Any>>.
        flow.collect(JsonParsingCollector(collector as FlowCollector<Any>, reference as TypeReference<Any>))
    }
}
