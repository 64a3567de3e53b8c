package o

import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.Flow

/**
 * Cold flow: each collect restarts upstream and decodes every emitted string.
 * Each upstream string decodes to one whole value (e.g. a whole block list) before reaching the collector.
 */
class JsonDecodingFlow<T>(
    private val flow: Flow<String>,
    private val typeRef: TypeReference<T>,
) : Flow<T> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<T>) {
        flow.collect(JsonDecodingCollector(collector, typeRef))
    }
}
