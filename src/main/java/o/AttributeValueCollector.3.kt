package o

import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
class AttributeValueCollector<T> (
  private val collector: FlowCollector<String>
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    // Null values and responses with a null body are skipped; other types fail the cast.
    val fileNotAvailableException = value as CachedResponse?
    fileNotAvailableException?.body?.let { collector.emit(it) }
  }
}
