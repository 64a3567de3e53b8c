package o

import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector wrapper that extracts and emits the string value from an Attribute object.
 *
 * @param delegate The target collector that will receive the extracted string values.
 */
internal class AttributeStringCollector<T>(
    private val delegate: FlowCollector<String>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Unchecked cast: a non-null value that is not an Attribute throws ClassCastException.
        val str = (value as Attribute?)?.value
        // A null value is skipped rather than forwarded.
        str?.let { delegate.emit(it) }
    }
}
