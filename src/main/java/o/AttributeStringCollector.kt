package o

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes the stored answer text of each cached response on. A null response or a null text is
 * skipped, not emitted; a value that is not a cached response throws ClassCastException.
 */
class AttributeStringCollector(private val collector: FlowCollector<String>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        (value as DBCachedResponse?)?.responseJson?.let { collector.emit(it) }
    }
}
