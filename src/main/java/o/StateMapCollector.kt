/*
 * For each emitted map, forwards the selection stored under key, or an empty selection when the
 * key is absent.
 */
package o

import kotlinx.coroutines.flow.FlowCollector

class StateMapCollector<T>(
  private val collector: FlowCollector<FilterSelection>,
  private val key: String,
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    @Suppress("UNCHECKED_CAST")
    val selection = (value as Map<String, FilterSelection>).get(key) ?: FilterSelection(emptyMap())
    collector.emit(selection)
  }
}
