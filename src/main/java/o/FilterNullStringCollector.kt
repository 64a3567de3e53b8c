/*
 * Forwards the response JSON of each cached row, silently dropping null rows and rows whose JSON
 * is null.
 */
package o

import kotlinx.coroutines.flow.FlowCollector

class FilterNullStringCollector(private val collector: FlowCollector<String>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val v = value as DBCachedResponse?
        v?.responseJson?.let { collector.emit(it) }
    }
}
