package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.block.BlockInfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BlockListFlow(
    private val source: Flow<Any?>,
    private val typeReference: TypeReference<List<BlockInfo<*, *>>>
): Flow<List<BlockInfo<*, *>>> {
    override suspend fun collect(collector: FlowCollector<List<BlockInfo<*, *>>>) = source.collect(
        BlockListMappingCollector<Any?>(collector, typeReference)
    )
}
