package o

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ReadValueFlow(
    private val source: Flow<Any?>,
    private val reference: TypeReference<*>,
) : Flow<List<Map<String, Any>>> {

    /**
     * The cast relies on callers passing a reference that yields List<Map<String, Any>>, as
     * ReadValueCollector forwards whatever it parses.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<List<Map<String, Any>>>) {
        source.collect(ReadValueCollector(collector as FlowCollector<Any?>, reference))
    }
}
