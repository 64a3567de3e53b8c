/*
 * Loads a block list via a POST read, then emits results from the attribute store keyed by uuid,
 * request-body hash and app id. If the read fails or markAsUsed is false, it emits the stored
 * value once; otherwise it follows the store's flow, skipping consecutive repeats and decoding on
 * the mapper's dispatcher.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn

private suspend fun FlowCollector<Any?>.postBlockInfoList(
    markAsUsed: Boolean,
    mapper: BlockDataMapper,
    uuid: String,
    requestBodyCopy: Map<*, *>,
    typeToken: TypeReference<*>,
    pagination: Map<*, *>
) {
    // Any failure from the read becomes null, which selects the one-shot branch below.
    val response = try {
        mapper.read("POST", uuid, requestBodyCopy, pagination, markAsUsed)
    } catch (x: Throwable) {
        null
    }
    // Without a response to follow, emit the stored attribute once
    if (!markAsUsed || response == null) {
        // event is lateinit; an unset event means an empty app id
        val event = try { mapper.event } catch (e: UninitializedPropertyAccessException) { null }
        val appEID = if (event != null) event.appEIDPID else ""
        val attr = mapper.attributeRepository.attributeStore()
            .findAttribute(uuid, requestBodyCopy.hashCode(), appEID) ?: return
        emit(BlockDataMapper.objectMapper.readValue(attr.value, typeToken))
    } else {
        val event = try { mapper.event } catch (e: UninitializedPropertyAccessException) { null }
        val appEID = if (event != null) event.appEIDPID else ""
        val store = mapper.attributeRepository.attributeStore()
        val requestHash = requestBodyCopy.hashCode()
        val flow = store.attributeFlow(uuid, requestHash, appEID)
        val json = flow.distinctUntilChanged()
        val strings = AttributeStringFlow(json)
        val blocks = BlockInfoListFlow(strings, BlockInfoListLoadToken())
        val decoded = blocks.flowOn(mapper.dispatcher)
        emitAll(decoded)
    }
}
