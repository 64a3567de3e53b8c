package o

import kotlinx.coroutines.flow.FlowCollector

class AttributeValueCollector(
    private val collector: FlowCollector<String>
) : FlowCollector<Any?> {

    /**
     * Null values and responses without json are dropped; other types throw.
     */
    override suspend fun emit(value: Any?) {
        (value as CachedResponse?)?.json?.let { collector.emit(it) }
    }

}
