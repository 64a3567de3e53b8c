package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps AttributeEntity updates from [flow] to their JSON strings.
 */
class AttributeStringFlow2(private val flow: Flow<DBCachedResponse?>) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        // Null entities are dropped by the collector, so only strings reach [collector].
        return flow.collect(AttributeStringCollector2(collector))
    }
}
