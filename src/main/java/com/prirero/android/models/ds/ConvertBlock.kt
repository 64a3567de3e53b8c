/*
 * Performs one GET on the endpoint with the given headers and cache flag, decodes the body into T
 * with the shared object mapper, and emits it.
 */
package com.prirero.android.models.ds

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector
import common.ApiClient

/**
 * Fetches the endpoint and converts the response with the shared object mapper.
 */
class ConvertBlock<T: Any>(
    private val mapper: ApiClient,
    private val endpoint: String,
    private val additionalHeaders: Map<String, String>,
    private val cache: Boolean,
    private val typeRef: TypeReference<T>
) {

    suspend fun run(collector: FlowCollector<T>) {
        val json: String? = mapper.request("GET", endpoint, headers = additionalHeaders, useCache = cache)
        val response: T = ApiClient.objectMapper().readValue(json, typeRef)
        // Nothing here catches errors, so request or decoding failures propagate to the caller and
        // nothing is emitted.
        collector.emit(response)
    }
}
