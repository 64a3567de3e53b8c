/*
 * Sends a POST through the mapper and then emits decoded responses from the local store, keyed by
 * endpoint, the hash of the request body map and the current event id. With caching on and a
 * non-null request result, it keeps observing the stored row and emits each distinct decoded body.
 * Otherwise it reads the row once and emits it, or emits nothing when no row exists.
 */
package com.prirero.android.models.ds

import com.fasterxml.jackson.core.type.TypeReference
import o.NoOpSpanEventMapper
import o.DBCachedResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import o.DBCachedResponse as ResponseAttribute

/**
 * Flow body that sends the POST request and then emits either the cached
 * responses for the request or the stored response.
 */
internal class PostEndpointFlowLambda<T : Any>(
    private val cache: Boolean,
    private val mapper: NoOpSpanEventMapper,
    private val endpoint: String,
    private val bodyWithRequiredParams: Map<String, Any?>,
    private val typeRef: TypeReference<Any?>,
    private val additionalHeaders: Map<String, Any?>
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {

        // Any exception from the request is swallowed and treated as a null result, which sends
        // control to the one-shot read below.
        val requestResult = runCatching {

            mapper.request(
                "POST",
                endpoint,
                bodyWithRequiredParams,
                additionalHeaders,
                cache
            )
        }.getOrNull()

        if (cache && requestResult != null) {
            // This hash must match the one used when the response was stored, so a change to the
            // body map's contents changes which row is found.
            val bodyHash = bodyWithRequiredParams.hashCode()
            val eid = if (mapper.isEventSet) mapper.event.appEIDPID else ""
            // This local reference holds the constructor's typeRef for the observing path.
            val typeRef: TypeReference<Any?> = this.typeRef

            val attrFlow: Flow<DBCachedResponse?> = mapper.db.prireRoDao()
                .observeResponse(endpoint, bodyHash, eid)
                .distinctUntilChanged()

            val bodyFlow: Flow<String> = flow { attrFlow.collect(AttributeBodyFilterCollector<ResponseAttribute?>(this)) }
            val gsonFlow: Flow<Any?> = flow { bodyFlow.collect(JsonBodyDecodingCollector<String>(this, typeRef)) }
            val resultFlow: Flow<Any?> = gsonFlow.flowOn(mapper.dispatcher)

            // emitAll keeps this call suspended for as long as the stored row is being observed.
            collector.emitAll(resultFlow)
        } else {
            // Fetch from cache and emit the result directly
            val eid = if (mapper.isEventSet) mapper.event.appEIDPID else ""
            val attr = mapper.db.prireRoDao()
                .getResponse(endpoint, bodyWithRequiredParams.hashCode(), eid) ?: return

            val json = attr.responseJson
            val result = NoOpSpanEventMapper.objectMapper.readValue<Any?>(json, typeRef)
            collector.emit(result)
        }
    }
}
