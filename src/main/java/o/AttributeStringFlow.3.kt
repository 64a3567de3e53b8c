package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits only the text of non-null attribute values; other values are dropped.
 */
class AttributeStringFlow(private val flow: Flow<AttributeValue?>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(StringFilterCollector(collector))
    }
}
