/*
 * Reads a stored response for a user and the current event, parses its JSON into conversation
 * details, and emits one result to the collector.
 */
package app

import core.EventRepository

import com.prirero.android.models.navdoc.MessageNavDoc
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

suspend fun FlowCollector<MessageNavDoc.ConversationDetails?>.emitConversationDetails(
    repository: EventRepository,
    uid: String
) {
    // The event is a lateinit property; an empty id is used until it has been set.
    val eid = try {
        repository.event.appEIDPID
    } catch (e: UninitializedPropertyAccessException) {
        ""
    }

    // Suspends until the first row with a non-null value arrives; null is emitted only if the
    // source flow completes first.
    val flow = repository.db.prireRoDao()
        .observeResponse(uid, 0, eid)
        .distinctUntilChanged()
        .mapNotNull { it?.value }
        .map { s -> EventRepository.objectMapper().readValue(s, ConversationDetailsReference()) }
        .flowOn(repository.dispatcher)
    emit(flow.firstOrNull())

}
