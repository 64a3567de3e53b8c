package o

import com.fasterxml.jackson.core.type.TypeReference

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wrapper around a string flow that deserializes each JSON string into a typed list representation.
 *
 * Collecting this flow emits a [List] of maps with dynamic keys and values.
 */
internal class TypedJsonFlow(
    private val source: Flow<String>,
    private val typeRef: TypeReference<List<Map<String, Any?>>>
) : Flow<List<Map<String, Any?>>> {

    override suspend fun collect(collector: FlowCollector<List<Map<String, Any?>>>) {
        // Each collection re-collects the source and decodes every string on its own, so nothing
        // is cached between collectors.
        source.collect(JsonDecodingCollector(collector, typeRef))
    }
}
