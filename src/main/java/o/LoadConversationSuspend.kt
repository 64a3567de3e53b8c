/*
 * Requests conversation details by POST through the client, then serves them from the local
 * response cache, keyed by path, query hash and the event's id. With caching on and a successful
 * request it streams cache changes; otherwise it emits at most one cached value.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.navdoc.MessageNavDoc
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.FlowCollector

class LoadConversationSuspend(
    private val useCache: Boolean,
    private val mapper: ApiClient,
    private val path: String,
    private val query: Map<String, Any?>,
    private val reference: TypeReference<MessageNavDoc.ConversationDetails>,
    private val headers: Map<String, Any?>
) {
    suspend operator fun invoke(collector: FlowCollector<MessageNavDoc.ConversationDetails>) {
        // Any request failure becomes null, which sends the call to the one-shot cache read.
        val result = runCatching { mapper.read("POST", path, query, headers, useCache) }.getOrNull()
        // prireRoEvent is lateinit; an empty id is used while it is not set yet
        val pid = try {
            mapper.event.appEIDPID
        } catch (e: UninitializedPropertyAccessException) {
            ""
        }

        // distinctUntilChanged skips identical cache rows, and the decoding runs on the client's
        // dispatcher.
        if (useCache && result != null) {
            collector.emitAll(
                ConversationDetailsFlow(
                    StringFlowWrapper(
                        mapper.db.prireRoDao().observeResponse(
                            path,
                            query.hashCode(),
                            pid
                        ).distinctUntilChanged()
                    ),
                    ConversationDetailsTypeTokenD()
                ).flowOn(mapper.dispatcher)
            )
        } else {
            val attr = mapper.db.prireRoDao().getResponse(path, query.hashCode(), pid)
            // With no cached row, the call returns without emitting anything.
            attr ?: return
            collector.emit(ApiClient.objectMapper().readValue(attr.value, reference))
        }
    }
}
