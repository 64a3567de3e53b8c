/*
 * Converts each upstream value with the shared object mapper into the referenced type, then emits
 * it to the wrapped collector.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector

class ParticipantConvertingCollector<T>(
    private val collector: FlowCollector<T>,
    private val reference: TypeReference<T>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        collector.emit(NoOpSpanEventMapper.objectMapper().convertValue(value, reference))
    }
}
