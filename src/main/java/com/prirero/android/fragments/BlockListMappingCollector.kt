package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.block.BlockInfo

import kotlinx.coroutines.flow.FlowCollector

import com.prirero.android.utils.ObjectMapperFactory as JsonMapperProvider

class BlockListMappingCollector<T>(
    private val collector: FlowCollector<List<BlockInfo<*, *>>>,
    private val typeReference: TypeReference<List<BlockInfo<*, *>>>
): FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val temp = value as String?
        val blocks = JsonMapperProvider.objectMapper().readValue(temp, typeReference)
        collector.emit(blocks)
    }
}
