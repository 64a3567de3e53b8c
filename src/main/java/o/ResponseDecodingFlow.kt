/*
 * Cold flow that decodes each upstream JSON string into a list of maps.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.Flow

class ResponseDecodingFlow(
    private val flow: Flow<String>,
    private val typeRef: TypeReference<List<Map<String, *>>>,
) : Flow<List<Map<String, *>>> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<List<Map<String, *>>>) {
        // Each collect restarts upstream with a fresh decoding collector.
        flow.collect(ResponseDecodingCollector(collector, typeRef))
    }
}
