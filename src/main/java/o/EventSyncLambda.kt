/*
 * Sends a POST request through the client, then emits the stored response for the same path,
 * payload hash and event id, decoded as a list of maps. In flow mode with a successful request it
 * streams every change to that stored entry; otherwise it emits one cached value or nothing.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn

class EventSyncLambda(
    private val useFlow: Boolean,
    private val mapper: ApiClient,
    private val path: String?,
    private val payload: Map<*, *>,
    private val typeRef: TypeReference<List<Map<String, *>>>,
    private val params: Map<*, *>?,
) {
    suspend fun collectTo(collector: kotlinx.coroutines.flow.FlowCollector<List<Map<String, *>>>) {
        // runCatching turns any request failure into null, which sends control to the single
        // cached read.
        val response = runCatching { mapper.read("POST", path, payload, params, useFlow) }.getOrNull()
        // After a successful request in flow mode the stored entry is observed; otherwise it is read once.
        if (useFlow && response != null) {
            val appEIDPID = mapper.event?.appEIDPID ?: ""
            // The payload's hashCode is part of the lookup key, so equal payload maps hit the same
            // stored entry.
            val pathHash = payload.hashCode()
            // This local typeRef shadows the constructor's, so live results decode with
            // AttributeListTypeReference.
            AttributeListTypeReference().let { typeRef ->
                val src = mapper.db.prireRoDao()
                    .observeResponse(path, pathHash, appEIDPID)
                    .distinctUntilChanged()
                ResponseDecodingFlow(AttributeValueFlow(src), typeRef)
                    .flowOn(mapper.dispatcher)
                    .also { flow ->
                        collector.emitAll(flow)
                    }
            }
        } else {
            val appEIDPID = mapper.event?.appEIDPID ?: ""
            val pathHash = payload.hashCode()
            val cached = mapper.db.prireRoDao().getResponse(path, pathHash, appEIDPID)
                ?: return
            val data =
                ApiClient.objectMapper().readValue(cached.value, typeRef)
            collector.emit(data)
        }
    }
}
