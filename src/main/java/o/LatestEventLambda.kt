/*
 * Emits the newest cached answer for a key as a decoded map, or null. The chain skips repeated
 * rows, drops null texts, and decodes on the client's dispatcher. Only the first value is taken.
 */
package o

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn

class LatestEventLambda(private val mapper: ApiClient, private val key: String) {
    suspend operator fun invoke(emit: FlowCollector<Any?>) {
        // Falls back to an empty id while no event has been set
        val appEidPid = try {
            mapper.event.appEIDPID
        } catch (e: UninitializedPropertyAccessException) {
            ""
        }
        // firstOrNull waits for the first decoded map and then stops collecting; if the flow ends
        // without a value, null is emitted.
        emit.emit(
            JsonMapFlow(
                AttributeStringFlow(
                    mapper.db.prireRoDao().observeResponse(key, 0, appEidPid).distinctUntilChanged()
                ),
                StringMapTypeReference()
            )
                .flowOn(mapper.dispatcher)
                .firstOrNull()
        )
    }

}
