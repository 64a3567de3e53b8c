package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AttributeValueFlow(
    private val source: Flow<addAttribute?>,
) : Flow<String> {

    /**
     * Each collect starts a new collection of source; nulls are filtered downstream.
     */
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(AttributeValueCollector(collector))
    }
}
