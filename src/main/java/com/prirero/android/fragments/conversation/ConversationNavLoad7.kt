/*
 * Performs a GET request and emits its JSON text parsed into the given type, or emits null when
 * the client returns no text. Request and parse errors are not caught here and reach the caller.
 */
package com.prirero.android.fragments.conversation

import com.fasterxml.jackson.core.type.TypeReference
import common.ApiClient
import kotlinx.coroutines.flow.FlowCollector

class ConversationNavLoad7(
    private val mapper: ApiClient,
    private val url: String,
    private val params: Map<*, *>,
    private val flag: Boolean,
    private val reference: TypeReference<*>,
) {
    suspend fun load(collector: FlowCollector<Any?>) {
        mapper.read("GET", url, null, params, flag)
            .also {
                // The answer comes as JSON text
                collector.emit(it?.let { json -> ApiClient.objectMapper.readValue(json, reference) })
            }
    }
}
