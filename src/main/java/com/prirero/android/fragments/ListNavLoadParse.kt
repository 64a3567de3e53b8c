/*
 * Sends a GET request for a path with the given headers and emits the response body parsed into
 * the type that typeReference describes.
 */
package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector
import common.ApiClient

class ListNavLoadParse(
    private val client: ApiClient,
    private val path: String,
    private val headers: Map<String, Any?>,
    private val usePooledConnection: Boolean,
    private val typeReference: TypeReference<*>
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        // Request failures, a non-String result failing the cast, and parse errors on the next
        // line all propagate to the caller.
        val response = client.request("GET", path, headers = headers, useCache = usePooledConnection) as String
        collector.emit(ApiClient.objectMapper().readValue(response, typeReference))
    }
}
