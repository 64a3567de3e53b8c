/*
 * Parses each received JSON string as the reference's type and emits the result downstream.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector

class TypedValueCollector<T>(
    private val downstream: FlowCollector<T>,
    private val reference: TypeReference<T>
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        // Malformed or mismatched text throws here, before anything is emitted.
        val converted = NoOpSpanEventMapper.objectMapper.readValue(value, reference)
        downstream.emit(converted)
    }
}
