package o

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector

class JsonDecodingCollector<T>(
    private val collector: FlowCollector<T>,
    private val reference: TypeReference<T>
) : FlowCollector<String> {

    /**
     * Each string is parsed on its own; malformed JSON throws and ends collection.
     */
    override suspend fun emit(value: String) {
        collector.emit(NoOpSpanEventMapper.objectMapper().readValue(value, reference))
    }
}
