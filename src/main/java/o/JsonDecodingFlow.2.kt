package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.block.BlockInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class JsonDecodingFlow(
    private val flow: Flow<String>,
    private val reference: TypeReference<List<BlockInfo<*, *>>>
) : Flow<List<BlockInfo<*, *>>> {
    /**
     * Each upstream string decodes to one whole block list before reaching the collector.
     */
    override suspend fun collect(collector: FlowCollector<List<BlockInfo<*, *>>>) {
        flow.collect(JsonDecodingCollector(collector, reference))
    }
}
