/*
 * Turns a separator block's JSON into a view: SeparatorBlockInfo reads the block's "data" and
 * creates a SeparatorBlockCreator, which tints the bound separator view with the content's colour
 * when one is given and otherwise leaves the layout's background as it is.
 */
package com.prirero.android.models.block.common

import android.graphics.Color
import android.view.ViewGroup
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.databinding.BlockSeparatorBinding
import com.prirero.android.models.block.BlockContent
import com.prirero.android.models.block.BlockCreator
import com.prirero.android.models.block.BlockData
import com.prirero.android.models.block.BlockInfo
import com.prirero.android.models.block.NewBlockCreator

/** A separator block (block_separator): a line between blocks, in an optional colour. */
class SeparatorBlockInfo : BlockInfo<SeparatorContent, Any?>() {
    @field:JsonProperty("data")
    private var data: BlockData<SeparatorContent, Any?>? = null

    override fun getEmbeddedBlockData(): BlockData<SeparatorContent, Any?>? = data

    /**
     * The anonymous TypeReference keeps the generic arguments at runtime for Jackson.
     */
    override fun getLazyDataType(): TypeReference<out BlockData<SeparatorContent, Any?>> =
        object : TypeReference<BlockData<SeparatorContent, Any?>>() {}

    override fun getBlockCreatorInner(): BlockCreator<SeparatorContent, Any?, *> = SeparatorBlockCreator()
}

/**
 * The colour string goes to Color.parseColor, so it takes forms such as "#RRGGBB", "#AARRGGBB" or
 * a colour name like "red".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SeparatorContent(
    @field:JsonProperty("color") var color: String? = null,
) : BlockContent

class SeparatorBlockCreator : NewBlockCreator<SeparatorContent, SeparatorBlockCreator.SeparatorViewHolder>() {
    override fun setupBlockView(): BlockCreator<SeparatorContent, Any?, SeparatorViewHolder> {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse; a null
        // colour skips the call and leaves the view's current background.
        blockContent.color?.let { viewHolder.binding.vSeparator.setBackgroundColor(Color.parseColor(it)) }
        return this
    }

    class SeparatorViewHolder(blockView: ViewGroup) : BlockViewHolder(blockView) {
        val binding: BlockSeparatorBinding = BlockSeparatorBinding.bind(blockView)
    }
}
