/*
 * Reads a block by uuid with a GET request through the mapper, decodes the returned JSON with the
 * given type, and emits it once.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Any?>.getBlockInfo(
    mapper: BlockDataMapper,
    uuid: String,
    pagination: Map<*, *>,
    markAsUsed: Boolean,
    typeToken: TypeReference<*>
) {
    val json = mapper.read("GET", uuid, null, pagination, markAsUsed)
    val obj = BlockDataMapper.objectMapper.readValue(json, typeToken)
    emit(obj)
}
