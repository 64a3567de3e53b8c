/*
 * Handles a failure of the endpoint data flow by observing the stored response row for the
 * endpoint with body hash 0 and the current event id. Rows without a JSON body are dropped, the
 * rest are decoded with the shared Jackson mapper on the mapper's dispatcher, and only the first
 * decoded value is emitted to the collector.
 */
package com.prirero.android.models.ds

import com.fasterxml.jackson.core.type.TypeReference
import o.NoOpSpanEventMapper
import o.DBCachedResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import o.DBCachedResponse as ResponseAttribute

/**
 * Error handler of the endpoint data flow: emits the first cached response
 * stored for the endpoint, decoded with Jackson.
 */
internal class LoadEndpointFlowLambda<T : Any>(
    private val mapper: NoOpSpanEventMapper,
    private val endpoint: String
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, e: Throwable) {

        val eid = if (mapper.isEventSet) {
            mapper.event.appEIDPID
        } else ""


        val typeRef: TypeReference<Any?> = object : TypeReference<Any?>() {}

        val attrFlow: Flow<DBCachedResponse?> = mapper.db.prireRoDao().observeResponse(endpoint, 0, eid)
            .distinctUntilChanged()

        val bodyFlow: Flow<String> = flow { attrFlow.collect(AttributeBodyFilterCollector<ResponseAttribute?>(this)) }
        val gsonFlow: Flow<Any?> = flow { bodyFlow.collect(JsonBodyDecodingCollector<String>(this, typeRef)) }
        val resultFlow: Flow<Any?> = gsonFlow.flowOn(mapper.dispatcher)

        // firstOrNull stops observing after one value; if the flow completes without any body,
        // null is emitted instead.
        collector.emit(resultFlow.firstOrNull())
    }
}
