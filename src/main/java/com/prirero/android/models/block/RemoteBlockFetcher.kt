/*
 * Performs a single GET of the endpoint through the API client, passing optional extra headers and
 * a cache flag, then parses the response as JSON into the requested type and emits it once.
 */
package com.prirero.android.models.block

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector
import common.ApiClient

class RemoteBlockFetcher(
        private val mapper: ApiClient,
        private val endpoint: String,
        private val additionalHeaders: Map<String, String>?,
        private val cache: Boolean,
        private val typeRef: TypeReference<*>
) {
    suspend fun fetch(collector: FlowCollector<Any>) {
        val response = mapper.request("GET", endpoint, null, additionalHeaders ?: emptyMap(), cache)
        @Suppress("UNCHECKED_CAST")
        val parsed = ApiClient.objectMapper().readValue(response, typeRef as TypeReference<Any>)
        collector.emit(parsed)
    }
}
