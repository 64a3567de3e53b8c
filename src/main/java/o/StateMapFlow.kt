/*
 * Each collect subscribes to source anew and emits only key's selection, so a change under another
 * key re-emits it as well.
 */
package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StateMapFlow(
  private val source: Flow<Map<String, FilterSelection>>,
  private val key: String,
) : Flow<FilterSelection> {

  override suspend fun collect(collector: FlowCollector<FilterSelection>) {
    source.collect(StateMapCollector(collector, key))
  }
}
