/*
 * Casts each upstream item to a nullable cached response and forwards only its non-null stored
 * value downstream.
 */
package com.prirero.android.fragments

import kotlinx.coroutines.flow.FlowCollector
import o.DBCachedResponse

internal class SessionValueCollector<T>(
    private val collector: FlowCollector<String>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        (value as DBCachedResponse?)?.value?.let {
            collector.emit(it)
        }
    }
}
