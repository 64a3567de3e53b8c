package com.prirero.android.models.block

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector
import shared.ApiClient

class JsonParsingCollector<T>(private val collector: FlowCollector<Any>,
                              private val typeRef: TypeReference<*>)
    : FlowCollector<T> {
    /**
     * Each value must be a JSON string. Parse errors from the object mapper propagate out of emit.
     */
    override suspend fun emit(value: T) {
        val objectMapper = ApiClient.defaults.objectMapper()
        val result = objectMapper.readValue<Any>(value as String?, typeRef)
        collector.emit(result)
    }
}
