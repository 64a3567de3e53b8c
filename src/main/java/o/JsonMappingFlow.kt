/*
 * A Flow of maps. Collecting it collects the string source and has each string parsed with typeRef
 * before the result reaches the downstream collector, so a parse exception ends collect.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class JsonMappingFlow(
    private val source: Flow<String>,
    private val typeRef: TypeReference<Map<String, Any>>
) : Flow<Map<String, Any>> {

    override suspend fun collect(collector: FlowCollector<Map<String, Any>>) {
        source.collect(
            JsonMappingCollector(collector, typeRef)
        )
    }

}
