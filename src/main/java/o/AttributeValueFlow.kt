/*
 * Both classes wrap a flow of cached responses so that collecting them yields each response's
 * stored answer text through AttributeValueCollector, with nulls dropped.
 */
package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SharedPrefsFlowWrapper(
    private val sharedPrefsCache: Flow<Any?>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collect call collects the source afresh.
        sharedPrefsCache.collect(AttributeValueCollector(collector))
    }
}

/**
 * Turns cached responses into their stored answer texts, dropping nulls.
 */
class AttributeValueFlow(
    private val source: Flow<Any?>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(AttributeValueCollector(collector))
    }
}
