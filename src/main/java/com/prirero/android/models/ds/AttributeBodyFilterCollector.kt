package com.prirero.android.models.ds

import o.DBCachedResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Adapter FlowCollector that receives [ResponseAttribute] values from the inner
 * flow and forwards a non-null `responseJson` to the downstream collector.
 */
internal class AttributeBodyFilterCollector<T>(
    private val downstream: FlowCollector<String>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Null attributes and attributes without a body are dropped, so downstream only receives
        // non-null JSON strings.
        val body = (value as DBCachedResponse?)?.responseJson ?: return
        downstream.emit(body)
    }
}
