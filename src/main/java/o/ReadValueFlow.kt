package o

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Parses each upstream JSON string into a map; a parse failure ends collection.
 */
class ReadValueFlow(
    private val flow: Flow<String>,
    private val reference: TypeReference<Map<String, Any?>>
) : Flow<Map<String, Any?>> {

    override suspend fun collect(collector: FlowCollector<Map<String, Any?>>) {
        flow.collect(ReadValueCollector(collector, reference))
    }
}
