package o

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector

/**
 * Downstream takes Any? because the converted type comes from reference, not from T.
 */
class ConvertingCollector<T>(
    private val collector: FlowCollector<Any?>,
    private val reference: TypeReference<*>
) : FlowCollector<T> {
    // Converts each value to the referenced type before passing it on
    override suspend fun emit(value: T) =
        collector.emit(NoOpSpanEventMapper.objectMapper().convertValue(value, reference))
}
