package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The stored answer texts of a flow of cached responses, nulls dropped. */
class AttributeStringFlow(private val flow: Flow<DBCachedResponse?>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(AttributeStringCollector(collector))
    }
}
