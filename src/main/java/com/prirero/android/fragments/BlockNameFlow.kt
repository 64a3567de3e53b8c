package com.prirero.android.fragments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BlockNameFlow(
    private val source: Flow<Any?>
): Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) = source.collect(BlockNameCollector<Any?>(collector))
}
