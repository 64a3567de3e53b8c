package o

import kotlinx.coroutines.flow.Flow

/**
 * Maps entries to their stored strings, dropping null entries and values.
 */
class AttributeValueFlow(
    private val flow: Flow<AttributeEntry?>,
) : Flow<String> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<String>) {
        flow.collect(AttributeValueCollector(collector))
    }
}
