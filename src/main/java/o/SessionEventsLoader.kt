/*
 * Emits session events into a flow collector: it posts the request, then either streams the stored
 * response for the url, headers hash and EID, decoded each time it changes, or emits the stored
 * response once.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn

internal suspend fun FlowCollector<Any?>.loadSessionEvents(
    useNetwork: Boolean,
    mapper: ApiClient,
    url: String,
    headers: Map<String, Any?>,
    typeRef: TypeReference<List<Map<String, Any?>>>,
    params: Map<String, Any?>,
) {
    // Any failure from the request becomes null, which sends control to the stored-value branch.
    val response = runCatching {
        mapper.read("POST", url, headers, params, useNetwork)
    }.getOrNull()

    val eid = mapper.event?.appEIDPID.orEmpty()

    if (useNetwork && response != null) {
        // Keep emitting the stored value, decoded, whenever it changes
        val storedFlow = TypedJsonFlow(
            StringFlowMapper(
                mapper.db.prireRoDao()
                    .observeResponse(url, headers.hashCode(), eid)
                    .distinctUntilChanged()
            ),
            EventMapListTypeReference(),
        ).flowOn(mapper.dispatcher)

        // emitAll suspends until the stored flow completes, so the return only runs after that.
        emitAll(storedFlow)
        return
    } else {
        // Fall back to the value stored for this request, if any
        val stored = mapper.db.prireRoDao()
            .getResponse(url, headers.hashCode(), eid)

        // If nothing is stored, nothing is emitted and the collector simply finishes.
        if (stored != null) {
            val payload = ApiClient.objectMapper()
                .readValue(stored.value, typeRef)
            emit(payload)
        }
    }
}
