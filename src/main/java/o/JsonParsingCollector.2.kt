package o

import com.fasterxml.jackson.core.type.TypeReference

import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
class JsonParsingCollector<T> (
  private val collector: FlowCollector<T>,
  private val type: TypeReference<T>
) : FlowCollector<Any?> {
  /**
   * Each value must be a String; a Jackson parse error propagates and ends collection.
   */
  override suspend fun emit(value: Any?) = collector.emit(DataSourceService.objectMapper().readValue(value as String, type))
}
