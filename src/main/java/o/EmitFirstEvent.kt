/*
 * Emits at most one value for a URL and event id: the stored response is observed without repeated
 * values, wrapped for reading as an event list on the mapper's dispatcher, and its first item is
 * emitted.
 */
package o

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn

internal suspend fun FlowCollector<List<Map<String, Any>>?>.emitFirstEvent(mapper: NoOpSpanEventMapper, url: String) {
    // event is lateinit; an empty id is used while it is still unset
    val eventId = try {
        mapper.event.appEIDPID
    } catch (e: UninitializedPropertyAccessException) {
        ""
    }
    // firstOrNull stops collecting after one item and yields null if the flow completes without
    // any item.
    emit(
        ReadValueFlow(
            source = AttributeValueFlow(
                source = mapper.db.prireRoDao()
                    .observeResponse(url, 0, eventId)
                    .distinctUntilChanged(),
            ),
            reference = EventListTypeReference(),
        ).flowOn(mapper.dispatcher).firstOrNull(),
    )
}
