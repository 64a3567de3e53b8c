package com.prirero.android.fragments

import kotlinx.coroutines.flow.FlowCollector
import remote.CachedResponse

internal class SessionValueCollector<T>(
    private val collector: FlowCollector<String>
) : FlowCollector<T> {

    /**
     * Upstream items must be CachedResponse or null; null entries and null values are skipped.
     */
    override suspend fun emit(value: T) {
        (value as CachedResponse?)?.value?.let {
            collector.emit(it)
        }
    }
}
