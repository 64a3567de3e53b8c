/*
 * Reads the cached response for this path and event from the local database once, parses its text
 * into a list of maps and emits that result, or null if the source ends without a value.
 */
package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import common.ApiClient

class ListNavLoadFlow(
    private val client: ApiClient,
    private val path: String
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        // Falls back to an empty id while no event is set
        val eventId = if (client.isEventSet) client.event.appEIDPID else ""
        // The anonymous subclass keeps the full generic type List<Map<String, Any?>> at runtime,
        // which a plain class literal would lose.
        val typeReference = object : TypeReference<List<Map<String, Any?>>>() {}
        // firstOrNull stops after the first parsed value, so later database changes are not seen;
        // flowOn runs the database read and parsing on the client's dispatcher.
        collector.emit(
            ListNavLoadParsedFlow(
                ListNavLoadStringFlow(client.db.prireRoDao().observeResponse(path, 0, eventId).distinctUntilChanged()),
                typeReference
            ).flowOn(client.dispatcher).firstOrNull()
        )
    }
}
