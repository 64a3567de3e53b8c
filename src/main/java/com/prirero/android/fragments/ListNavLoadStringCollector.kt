/*
 * Forwards only the text of each cached response and drops null rows and null values.
 */
package com.prirero.android.fragments

import kotlinx.coroutines.flow.FlowCollector
import o.DBCachedResponse as Attribute

class ListNavLoadStringCollector(
    private val collector: FlowCollector<String>
) : FlowCollector<Any?> {
    /**
     * A non-null value of any other type throws ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        (value as Attribute?)?.value?.let { collector.emit(it) }
    }
}
