/*
 * Turns a header block's JSON into a view: ListHeaderBlockInfo reads the block's "data", hands out
 * a ListHeaderBlockCreator, and the creator copies the content's title and subtitle into the two
 * text views of the bound layout.
 */
package com.prirero.android.models.block.common

import android.view.ViewGroup
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.databinding.BlockListHeaderBinding
import com.prirero.android.models.block.BlockContent
import com.prirero.android.models.block.BlockCreator
import com.prirero.android.models.block.BlockData
import com.prirero.android.models.block.BlockInfo
import com.prirero.android.models.block.NewBlockCreator

/** A list header block (block_list_header): a title and a subtitle over the blocks below. */
class ListHeaderBlockInfo : BlockInfo<ListHeaderContent, Any?>() {
    @field:JsonProperty("data")
    private var data: BlockData<ListHeaderContent, Any?>? = null

    /**
     * Null when the block's JSON carried no "data" entry.
     */
    override fun getEmbeddedBlockData(): BlockData<ListHeaderContent, Any?>? = data

    /**
     * The anonymous TypeReference subclass keeps the generic arguments at runtime, so Jackson
     * reads a typed BlockData<ListHeaderContent, Any?> rather than a plain map.
     */
    override fun getLazyDataType(): TypeReference<out BlockData<ListHeaderContent, Any?>> =
        object : TypeReference<BlockData<ListHeaderContent, Any?>>() {}

    override fun getBlockCreatorInner(): BlockCreator<ListHeaderContent, Any?, *> = ListHeaderBlockCreator()
}

@JsonIgnoreProperties(ignoreUnknown = true)
data class ListHeaderContent(
    @field:JsonProperty("title") var title: String? = null,
    @field:JsonProperty("subtitle") var subtitle: String? = null,
) : BlockContent

class ListHeaderBlockCreator : NewBlockCreator<ListHeaderContent, ListHeaderBlockCreator.ListHeaderViewHolder>() {
    override fun setupBlockView(): BlockCreator<ListHeaderContent, Any?, ListHeaderViewHolder> {
        // A null title or subtitle makes the TextView show empty text.
        viewHolder.binding.listHeaderTitle.text = blockContent.title
        viewHolder.binding.listHeaderSubtitle.text = blockContent.subtitle
        return this
    }

    class ListHeaderViewHolder(blockView: ViewGroup) : BlockViewHolder(blockView) {
        /**
         * ViewBinding.bind fails unless the block's root view contains listHeaderTitle and
         * listHeaderSubtitle.
         */
        val binding: BlockListHeaderBinding = BlockListHeaderBinding.bind(blockView)
    }
}
