/*
 * Performs a GET through the mapper, then parses the reply into the referenced type with the
 * shared object mapper and emits it.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.emitReadValue(
    mapper: NoOpSpanEventMapper,
    url: String,
    args: Map<String, Any>,
    skipcache: Boolean,
    reference: TypeReference<*>,
) {
    // The cast throws if read returns anything but a String.
    val json = mapper.read(
        "GET",
        url,
        null,
        args,
        skipcache,
    ) as String
    emit(NoOpSpanEventMapper.objectMapper.readValue(json, reference))
}
