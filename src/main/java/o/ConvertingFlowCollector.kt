package o

import com.prirero.android.utils.ObjectMapperFactory as SourceRepository

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector

/**
 * Converts each value with the shared object mapper before passing it on.
 */
class ConvertingFlowCollector<T>(
    private val collector: FlowCollector<T>,
    private val reference: TypeReference<T>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {

        // A value that cannot fit the reference type makes convertValue throw, which ends
        // collection with that exception.
        val converted = SourceRepository.objectMapper().convertValue(value, reference)
        collector.emit(value = converted)
    }
}
