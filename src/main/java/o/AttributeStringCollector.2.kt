package o

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes the JSON string of each AttributeEntity on, skipping missing entities and strings.
 *
 */
class AttributeStringCollector(private val collector: FlowCollector<String>) : FlowCollector<AttributeEntity?> {

    override suspend fun emit( value: AttributeEntity? )
    {
        // A null entity or null json emits nothing, so downstream never receives null.
        value?.json
            ?.let { attribute -> collector.emit(attribute) }
    }
}
