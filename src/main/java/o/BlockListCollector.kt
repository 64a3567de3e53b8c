/*
 * Writes each loaded block list into the shared state: it clears the loading flag, maps the blocks
 * to items, replaces or extends the page, and stores the last block's nextPage.
 */
package o

import com.prirero.android.models.block.BlockInfo
import kotlinx.coroutines.flow.FlowCollector

internal class BlockListCollector(
    private val state: BlockListState,
    private val append: Boolean
) : FlowCollector<List<BlockInfo<*, *>>> {

    override suspend fun emit(value: List<BlockInfo<*, *>>) {
        state.isLoading.set(false)
        val newProps = value.map { BlockMapper.toItem(it, state.adapter().attributes(), state.config()) }
        // The first four page fields are given explicitly: the items, then null, false, false
        state.setPage(if (append) {
            // Appending keeps the existing props, so 3 old plus 2 new gives 5; if props is null,
            // the list starts empty.
            val page = state.page()
            val current = page.props?.toMutableList() ?: mutableListOf()
            current.addAll(newProps)
            page.copyPage(current, null, false, false)
        } else {
            state.page().copyPage(newProps, null, false, false)
        })
        // An empty list sets nextPage to null.
        val nextPage = value.lastOrNull()?.nextPage
        state.setNextPage(nextPage)
    }
}
