package o

import kotlinx.coroutines.flow.FlowCollector

class StringFilterCollector(
    private val collector: FlowCollector<String>
) : FlowCollector<DBCachedResponse?> {
    override suspend fun emit(value: DBCachedResponse?) {
        // Null values and values without text are skipped without error.
        value?.text?.let { collector.emit(it) }
    }
}
