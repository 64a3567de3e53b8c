/*
 * Emits one stored response for an action as a map, or null, read once from the database on the
 * mapper's dispatcher.
 */
package o

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn

suspend fun FlowCollector<Map<String, Any?>?>.firstDistinct(mapper: NoOpSpanEventMapper, action: String) {
    // event is lateinit; until it is set an empty id is used
    val productId = try {
        mapper.event.appEIDPID
    } catch (e: UninitializedPropertyAccessException) {
        ""
    }
    val typeRef = MapTypeReference()

    // firstOrNull takes the first parsed map and cancels the rest; a flow that completes empty
    // emits null.
    emit(
        mapper.db.prireRoDao()
            .observeResponse(action, 0, productId)
            .distinctUntilChanged()
            .let { AttributeValueFlow(it) }
            .let { ReadValueFlow(it, typeRef) }
            .flowOn(mapper.dispatcher)
            .firstOrNull()
    )
}
