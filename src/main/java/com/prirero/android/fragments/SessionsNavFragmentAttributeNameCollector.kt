/*
 * Forwards each upstream value's responseJson to the wrapped string collector, skipping null
 * values and null responseJson.
 */
package com.prirero.android.fragments

import kotlinx.coroutines.flow.FlowCollector

import o.DBCachedResponse

internal class SessionsNavFragmentAttributeNameCollector<T>(
    private val collector: FlowCollector<String>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A non-null value that is not a DBCachedResponse throws ClassCastException.
        val attributeName = (value as DBCachedResponse?)?.responseJson
        attributeName?.let { collector.emit(it) }
    }
}
