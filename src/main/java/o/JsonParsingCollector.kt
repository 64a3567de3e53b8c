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
