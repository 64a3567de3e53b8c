/*
 * Adapts a flow of strings into a flow of maps typed by a Jackson type token.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TypedValueFlow(
    private val source: Flow<String>,
    private val type: TypeReference<Map<String, Any?>>
) : Flow<Map<String, Any?>> {
    /**
     * Every collection re-collects the source through a fresh wrapper.
     */
    override suspend fun collect(collector: FlowCollector<Map<String, Any?>>) = source.collect(TypedValueCollector(collector, type))
}
