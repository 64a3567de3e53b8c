package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns attribute rows into their value strings, dropping nulls.
 */
class AttributeValueFlow(
    private val upstream: Flow<Attribute?>
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(AttributeValueCollector(collector))
    }
}
