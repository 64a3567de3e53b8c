/*
 * Turns a flow of JSON strings into a flow of block lists by collecting the source through a
 * decoding collector on each collect call.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.block.BlockInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BlockInfoListFlow(
    private val source: Flow<String>,
    private val typeToken: TypeReference<List<BlockInfo<*, *>>>
) : Flow<List<BlockInfo<*, *>>> {
    override suspend fun collect(collector: FlowCollector<List<BlockInfo<*, *>>>) {
        source.collect(BlockInfoDecodingCollector(collector, typeToken))
    }
}
