/*
 * Sends a POST request, then answers from the local response cache rather than from the returned
 * body. When the flag is set and the request returned a non-null result, it streams the cached
 * entry as it changes. Otherwise it emits at most one cached value. Both paths parse with the
 * shared object mapper.
 */
package com.prirero.android.fragments.conversation

import com.fasterxml.jackson.core.type.TypeReference
import common.ApiClient
import o.StringFlowWrapper as ConversationNavLoad11Wrap
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class ConversationNavLoad11(
    private val flag: Boolean,
    private val mapper: ApiClient,
    private val url: String,
    private val params: Map<*, *>,
    private val reference: TypeReference<*>,
    private val headers: Map<*, *>,
) {
    @Suppress("TooGenericExceptionCaught")
    suspend fun load(collector: FlowCollector<Any?>) {
        // Any exception from the request becomes null, so a failed POST falls through to the
        // one-shot cache read below instead of propagating.
        val result = runCatching { mapper.read("POST", url, params, headers, flag) }.getOrNull()

        if (flag && result != null) {
            // The event is set late; an empty id is used until then
            val key = try {
                mapper.event.appEIDPID
            } catch (exception: UninitializedPropertyAccessException) {
                ""
            }
            val typeReference: TypeReference<*> = reference

            // The cache is keyed by url, the hash of params and the event id. Repeats of the same
            // entry are dropped before parsing, and parsing runs on the client's dispatcher.
            collector.emitAll(
                ConversationNavLoad11Wrap(
                    mapper.db.prireRoDao().observeResponse(url, params.hashCode(), key).distinctUntilChanged()
                )
                    .map { ApiClient.objectMapper.readValue(it, typeReference) }
                    .flowOn(mapper.dispatcher)
            )
        } else {
            // The event is set late; an empty id is used until then
            val key = try {
                mapper.event.appEIDPID
            } catch (exception: UninitializedPropertyAccessException) {
                ""
            }
            // Nothing is emitted when no row matches the key; a matching row's value is parsed
            // into the given type.
            mapper.db.prireRoDao().getResponse(url, params.hashCode(), key)
                ?.let {
                    collector.emit(ApiClient.objectMapper.readValue(it.value, reference))
                }
        }
    }
}
