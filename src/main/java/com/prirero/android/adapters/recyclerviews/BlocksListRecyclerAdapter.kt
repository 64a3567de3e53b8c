package com.prirero.android.adapters.recyclerviews

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fasterxml.jackson.databind.JsonNode
import com.prirero.android.models.block.BlockCreator
import com.prirero.android.models.block.BlockInfo

/**
 * Shows [blocks] (the list the screen fills) as block views themed by the nav's [navThemeDirectives]. Each
 * block keeps its creator (and view) while it is listed, so its lazily loaded data and input stay.
 */
class BlocksListRecyclerAdapter(
    private val blocks: List<BlockInfo<*, *>>,
    private val navThemeDirectives: JsonNode?
) : RecyclerView.Adapter<BlockCreator.BlockViewHolder>() {

    /** The creators of the blocks shown, by block id. */
    private val creators = HashMap<String, BlockCreator<*, *, *>>()

    /** Whether the next page is loading (the list's end then waits for it). */
    var isLoading = false

    override fun getItemCount() = blocks.size

    /** Each block has its own view type (numbered as blocks first show), so a view only shows its own block. */
    private val viewTypes = HashMap<String, Int>()
    private val blockOfViewType = HashMap<Int, BlockInfo<*, *>>()

    override fun getItemViewType(position: Int): Int {
        val info = blocks[position]
        return viewTypes.getOrPut(info.id) { blockOfViewType.size }.also { blockOfViewType[it] = info }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlockCreator.BlockViewHolder {
        val info = blockOfViewType.getValue(viewType)
        val creator = creators.getOrPut(info.id) {
            info.newBlockCreator.createNewBlockView(parent, viewType + 1)
                .withNavThemeDirectives(navThemeDirectives)
                .registerReloadTriggers()
                .adjustViewHeight()
        }
        return creator.viewHolder
    }

    override fun onBindViewHolder(holder: BlockCreator.BlockViewHolder, position: Int) {
        val info = blocks[position]
        val creator = creators[info.id]?.withUpdatedBlockInfo(info) ?: return
        creator.loadLazyBlockData { creator.setupBlockView().themeBlockView() }
    }

    /** Forgets the blocks' creators, e.g. before new content replaces the list. */
    fun clearEventsCache() {
        creators.values.forEach { it.unregisterFromChanges() }
        creators.clear()
        viewTypes.clear()
    }
}
