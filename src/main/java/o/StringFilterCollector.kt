/*
 * Forwards the text of each value to the wrapped String collector, dropping null values and null
 * text.
 */
package o

import kotlinx.coroutines.flow.FlowCollector
import o.DBCachedResponse as AttributeValue

class StringFilterCollector(
    private val collector: FlowCollector<String>
) : FlowCollector<AttributeValue?> {
    override suspend fun emit(value: AttributeValue?) {
        value?.text?.let { collector.emit(it) }
    }
}
