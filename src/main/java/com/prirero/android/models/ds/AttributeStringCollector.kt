/*
 * Forwards each entry's JSON string to the wrapped collector; null entries, and entries whose
 * jsonString() gives null, emit nothing.
 */
package com.prirero.android.models.ds

import kotlinx.coroutines.flow.FlowCollector
import common.DataEntry

class AttributeStringCollector(
    private val collector: FlowCollector<String>
) : FlowCollector<DataEntry?> {
    override suspend fun emit(value: DataEntry?) {
            value?.jsonString()?.let { json ->
                collector.emit(json)
            }
    }
}
