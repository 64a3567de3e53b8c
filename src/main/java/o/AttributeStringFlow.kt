package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns attributes into their string values; items with no value are dropped.
 */
class AttributeStringFlow(private val flow: Flow<Attribute?>): Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(AttributeStringCollector(collector))
    }
}
