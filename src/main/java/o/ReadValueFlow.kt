package o

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Reads each JSON text of [source] as [reference]'s type. */
class ReadValueFlow<T>(
    private val source: Flow<*>,
    private val reference: TypeReference<T>
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        source.collect(ReadValueCollector(collector, reference))
    }
}
