package com.prirero.android.models.ds

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector
import common.ApiClient

/**
 * Decodes each JSON string with the shared object mapper and forwards the result.
 */
class JsonDecodingCollector<T>(
    private val collector: FlowCollector<T>,
    private val typeRef: TypeReference<T>
) : FlowCollector<String> {

    /**
     * Malformed JSON or a type mismatch makes readValue throw, and the exception ends collection
     * for the whole flow.
     */
    override suspend fun emit(value: String) {
        val response = ApiClient.objectMapper().readValue(value, typeRef)
        // Downstream only sees values that decoded successfully.
        collector.emit(response)
    }
}
