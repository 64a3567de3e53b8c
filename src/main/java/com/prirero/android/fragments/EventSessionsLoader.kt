/*
 * Loads the rows for one event a single time. It reads the event's id from the mapper and queries
 * the DAO's response stream. The first JSON string is decoded into a list of maps, and that one
 * result is emitted, or null.
 */
package com.prirero.android.fragments

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import o.AttributeValueFlow as ReadEventsFlow
import o.EventListTypeReference
import o.NoOpSpanEventMapper

class EventSessionsLoader(
    private val mapper: NoOpSpanEventMapper,
    private val eventId: String,
) {

    suspend operator fun invoke(
        collector: FlowCollector<Any?>
    ) {
        // The event is a lateinit property; an unset event yields an empty id
        val eventAppEidPid = try {
            mapper.event.appEIDPID
        } catch (e: UninitializedPropertyAccessException) {
            ""
        }
        val typeReference = EventListTypeReference()
        val base = mapper.db.prireRoDao().observeResponse(eventId, 0, eventAppEidPid)
            .distinctUntilChanged()

        val flow = ReadEventsFlow(base)
        // flowOn runs the query, the wrapper and the decoding on mapper.dispatcher, while the
        // caller's collector keeps its own context.
        val decodingFlow = JsonDecodingFlow(flow, typeReference)
            .flowOn(mapper.dispatcher)

        // firstOrNull cancels the upstream after one value, so later database changes never reach
        // the collector; a stream that completes empty emits null.
        collector.emit(decodingFlow.firstOrNull())
    }

}
