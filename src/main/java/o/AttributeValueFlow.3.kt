package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps a stream of cached responses to their body strings.
 */
class AttributeValueFlow(
  private val source: Flow<Any?>
) : Flow<String> {
  override suspend fun collect(collector: FlowCollector<String>) = source.collect(AttributeValueCollector<Any?>(collector))
}
