package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import o.DBCachedResponse as Attribute

class AttributeTextFlow(private val upstream: Flow<Attribute?>) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(AttributeFlowCollector<Any?>(collector))
    }
}
