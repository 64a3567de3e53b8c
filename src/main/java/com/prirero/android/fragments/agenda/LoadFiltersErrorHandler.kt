package com.prirero.android.fragments.agenda

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.FlowCollector
import o.AttributeStringFlow
import core.EventRepository as DataLoader

class LoadFiltersErrorHandler(private val mapper: DataLoader, private val endpoint: String) {
    // Emits the first stored value for the endpoint in place of the failed load.
    suspend fun handle(collector: FlowCollector<List<FilterCategory>?>, e: Throwable) {
        // The event is a lateinit property; while it is unset an empty id is used.
        val event = try {
            mapper.event
        } catch (notSet: UninitializedPropertyAccessException) {
            null
        }
        val metadataExtractor = if (event != null) event.appEIDPID else ""
        val typeRef = object : TypeReference<List<FilterCategory>>() {}
        // Null rows are dropped, so the handler waits for the first stored value instead of
        // emitting null.
        val source = AttributeStringFlow(mapper.db.prireRoDao()
            .observeResponse(endpoint, 0, metadataExtractor)).distinctUntilChanged()
            .filterNotNull()
        // Emits null only if the stored source completes empty; otherwise collection stops after
        // the first parsed list.
        collector.emit(flow<List<FilterCategory>> {
            source.collect(LoadFiltersCollector(this, typeRef))
        }.flowOn(mapper.dispatcher).firstOrNull())
    }
}
