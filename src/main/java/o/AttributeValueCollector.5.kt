package o

import kotlinx.coroutines.flow.FlowCollector

internal class AttributeValueCollector(
    private val collector: FlowCollector<String>,
) : FlowCollector<addAttribute?> {
    /**
     * Null items and items whose value is null are dropped silently.
     */
    override suspend fun emit(value: addAttribute?) {
        value?.value?.let { collector.emit(it) }
    }
}
