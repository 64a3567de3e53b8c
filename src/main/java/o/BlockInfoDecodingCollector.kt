/*
 * Decodes each incoming JSON string into a block list and hands it to the wrapped collector.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.block.BlockInfo
import com.prirero.android.utils.ObjectMapperFactory
import kotlinx.coroutines.flow.FlowCollector

class BlockInfoDecodingCollector(
    private val collector: FlowCollector<List<BlockInfo<*, *>>>,
    private val typeToken: TypeReference<List<BlockInfo<*, *>>>
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        // A decode failure is thrown before the downstream emit, so nothing partial is forwarded.
        val blocks = ObjectMapperFactory.getMapper().readValue(value, typeToken)
        collector.emit(blocks)
    }
}
