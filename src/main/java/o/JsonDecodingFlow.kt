package o

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.Flow

/**
 * Cold flow: each collect restarts upstream and decodes every emitted string.
 */
class JsonDecodingFlow(
    private val flow: Flow<String>,
    private val typeRef: TypeReference<List<Map<String, *>>>,
) : Flow<List<Map<String, *>>> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<List<Map<String, *>>>) {
        flow.collect(JsonDecodingCollector(collector, typeRef))
    }
}
