/*
 * Replaces the page's items with the given blocks and keeps its other fields through copyPage.
 */
package o

import com.prirero.android.models.block.BlockInfo

internal class BlockListUpdateLambda(private val state: BlockListState) {
    suspend operator fun invoke(newBlocks: List<BlockInfo<*, *>>) {
        state.setPage(state.page().copyPage(items = newBlocks))
    }
}
