package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector
import com.prirero.android.utils.ObjectMapperFactory as ObjectMapperHolder

internal class DecodingFlowCollector<T : Any>(
    private val collector: FlowCollector<T>,
    private val reference: TypeReference<T>
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        val value = ObjectMapperHolder.objectMapper().readValue(value, reference)
        collector.emit(value)
    }
}
