package o

import com.fasterxml.jackson.core.type.TypeReference

import kotlinx.coroutines.flow.FlowCollector

class AdvancedConfig<T>(
    private val collector: FlowCollector<T>,
    private val reference: TypeReference<T>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Each upstream value must be a JSON String; anything else throws ClassCastException.
        collector.emit(ApiClient.objectMapper().readValue(value as String, reference))
    }
}

/** Parses each value, a JSON text, into [T] with the shared mapper and passes it on. */
class JsonParsingCollector<T>(
    private val collector: FlowCollector<T>,
    private val type: TypeReference<T>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) =
        collector.emit(com.prirero.android.utils.ObjectMapperFactory.objectMapper().readValue(value as String, type))
}
