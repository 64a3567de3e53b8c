package o

import com.fasterxml.jackson.core.type.TypeReference

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SharedPrefsLiveData(
    private val flow: Flow<Any?>,
    private val reference: TypeReference<Map<String, Any>>
) : Flow<Map<String, Any>> {

    override suspend fun collect(collector: FlowCollector<Map<String, Any>>) {
        // Parsing runs per emission during collect, so malformed JSON throws out of collect.
        this.flow.collect(AdvancedConfig(collector, reference))
    }
}

/** Parses each JSON text of the source flow into [T] with the shared mapper. */
class JsonParsingFlow<T>(
    private val source: Flow<*>,
    private val type: TypeReference<T>
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) = source.collect(JsonParsingCollector(collector, type))
}
