package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import o.DBCachedResponse as Attribute

/**
 * Flow wrapper that emits the string value of each attribute from the source flow.
 *
 * @param flow The source flow of attributes.
 */
internal class StringFlowMapper(
    private val flow: Flow<Attribute?>,
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        // Null attributes and null values are dropped, so downstream only receives non-null
        // strings.
        flow.collect(AttributeStringCollector(collector))
    }
}
