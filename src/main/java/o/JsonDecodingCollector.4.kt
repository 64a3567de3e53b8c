package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.block.BlockInfo
import kotlinx.coroutines.flow.FlowCollector

class JsonDecodingCollector(
    private val collector: FlowCollector<List<BlockInfo<*, *>>>,
    private val reference: TypeReference<List<BlockInfo<*, *>>>
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        val mapper = ObjectMapperProvider.mapper()
        // Malformed JSON makes readValue throw out of emit, and nothing is emitted for that
        // string.
        val result: List<BlockInfo<*, *>> = mapper.readValue(value, reference)
        collector.emit(result)
    }
}
