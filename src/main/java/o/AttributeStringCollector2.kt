package o

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes the JSON string of each AttributeEntity on, skipping missing entities and strings.
 *
 */
class AttributeStringCollector2(private val collector: FlowCollector<String>) : FlowCollector<DBCachedResponse?> {

    override suspend fun emit(value: DBCachedResponse?) {
        // A null entity or null json emits nothing downstream.
        value?.json
            ?.let { attribute -> collector.emit(attribute) }
    }
}
