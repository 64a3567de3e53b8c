/*
 * Parses each emitted string as JSON into the type given by typeRef and passes the result to the
 * wrapped collector.
 */
package com.prirero.android.models.block

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector
import common.ApiClient

class JsonParsingCollector<T>(private val collector: FlowCollector<Any>,
                              private val typeRef: TypeReference<*>)
    : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val objectMapper = ApiClient.objectMapper()
        @Suppress("UNCHECKED_CAST")
        val result = objectMapper.readValue(value as String?, typeRef as TypeReference<Any>)
        collector.emit(result)
    }
}
