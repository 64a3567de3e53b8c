package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class DecodingFlow<T : Any>(
    private val flow: Flow<String>,
    private val reference: TypeReference<T>
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        flow.collect(DecodingFlowCollector(collector, reference))
    }
}
