/*
 * Forwards each value's text() to the wrapped collector, treating the value as an Attribute.
 */
package com.prirero.android.models.block

import kotlinx.coroutines.flow.FlowCollector
import o.DBCachedResponse as Attribute

class AttributeTextCollector<T>(private val collector: FlowCollector<Any>)
    : FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value as Attribute?)?.text()?.let {
            collector.emit(it)
        }
    }
}
