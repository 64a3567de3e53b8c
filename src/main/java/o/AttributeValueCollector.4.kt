package o

class AttributeValueCollector(
    private val collector: kotlinx.coroutines.flow.FlowCollector<String>,
) : kotlinx.coroutines.flow.FlowCollector<AttributeEntry?> {
    override suspend fun emit(value: AttributeEntry?) {
        // Null entries and entries without a value are skipped, not emitted.
        value?.value?.let {
            collector.emit(it)
        }
    }
}
