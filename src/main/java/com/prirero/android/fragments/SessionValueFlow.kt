package com.prirero.android.fragments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits the stored value of every non-null cached entry from upstream.
internal class SessionValueFlow<T>(private val upstream: Flow<T>) : Flow<String> {
    /**
     * Each collect starts a separate upstream collection; nothing is shared between collectors.
     */
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(SessionValueCollector(collector))
    }
}
