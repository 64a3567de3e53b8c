package o

import com.fasterxml.jackson.core.type.TypeReference

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Parses every string from the source into a map using the given type reference.
 */
class JsonParsingFlow(
  private val source: Flow<Any?>,
  private val type: TypeReference<Map<String, Any?>>
) : Flow<Map<String, Any?>> {
  override suspend fun collect(collector: FlowCollector<Map<String, Any?>>) = source.collect(JsonParsingCollector(collector, type))
}
