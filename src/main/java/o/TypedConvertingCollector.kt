/*
 * Converts each emitted value into the type described by the reference, using the shared mapper,
 * and passes the result downstream.
 */
package o

import com.prirero.android.utils.ObjectMapperFactory as ObjectMapperProvider

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector

class TypedConvertingCollector(
    private val collector: FlowCollector<Any>,
    private val reference: TypeReference<Any>
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        val mapper = ObjectMapperProvider.mapper()
        // If conversion throws, the exception ends emit and nothing reaches the downstream
        // collector.
        val converted = mapper.convertValue(value, reference)
        collector.emit(converted)
    }
}
