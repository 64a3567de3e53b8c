package o

import com.prirero.android.utils.ObjectMapperFactory as JsonMapperHolder

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector

// Parses each JSON string with the shared mapper and passes the result on.
class JsonMappingCollector<T>(
    private val collector: FlowCollector<T>,
    private val typeRef: TypeReference<T>
) : FlowCollector<String> {

    /**
     * readValue throws on malformed JSON or a type mismatch; the error propagates to the caller
     * and nothing is emitted downstream.
     */
    override suspend fun emit(value: String) =
        collector.emit(JsonMapperHolder.objectMapper().readValue(value, typeRef))

}
