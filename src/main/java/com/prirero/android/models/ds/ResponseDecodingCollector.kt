package com.prirero.android.models.ds

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector
import common.ApiClient

/**
 * Decodes each JSON string with the shared object mapper and forwards the result.
 */
class ResponseDecodingCollector<T>(
    private val collector: FlowCollector<T>,
    private val typeRef: TypeReference<T>
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        // Any decoding exception propagates out of emit and stops the upstream flow.
        val response = ApiClient.objectMapper().readValue(value, typeRef)
        // The decoded value is forwarded once per input string, and the order is preserved.
        collector.emit(response)
    }
}
