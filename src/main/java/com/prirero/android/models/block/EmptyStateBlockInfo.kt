/*
 * Models and renders the empty-state block. The info keeps the data read from the block's "data"
 * key, the content class maps its text and image keys, and the creator fills the view holder's
 * binding from that content. NewBlockCreator builds the view holder by reflection through its
 * single ViewGroup constructor, so that constructor must stay.
 */
package com.prirero.android.models.block

import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.databinding.BlockEmptyStateBinding

/** An empty-state block (block_empty_state): an image over a text. */
class EmptyStateBlockInfo : BlockInfo<EmptyStateContent, Any?>() {
    @field:JsonProperty("data")
    private var data: BlockData<EmptyStateContent, Any?>? = null

    override fun getEmbeddedBlockData(): BlockData<EmptyStateContent, Any?>? = data

    /**
     * The anonymous subclass keeps the full generic type, so Jackson reads "content" as
     * EmptyStateContent rather than as a plain map.
     */
    override fun getLazyDataType(): TypeReference<out BlockData<EmptyStateContent, Any?>> =
        object : TypeReference<BlockData<EmptyStateContent, Any?>>() {}

    override fun getBlockCreatorInner(): BlockCreator<EmptyStateContent, Any?, *> = EmptyStateBlockCreator()
}

@JsonIgnoreProperties(ignoreUnknown = true)
data class EmptyStateContent(
    @field:JsonProperty("text") var text: String? = null,
    @field:JsonProperty("image") var imageUrl: String? = null,
) : BlockContent

class EmptyStateBlockCreator : NewBlockCreator<EmptyStateContent, EmptyStateBlockCreator.EmptyStateViewHolder>() {
    override fun setupBlockView(): BlockCreator<EmptyStateContent, Any?, EmptyStateViewHolder> {
        val binding = viewHolder.binding
        binding.emptyStateText.showText(blockContent.text)
        val imageUrl = blockContent.imageUrl
        // A null or empty URL hides the image and skips the Glide load, and showText hides the
        // text the same way.
        binding.emptyStateImage.visibility = if (imageUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!imageUrl.isNullOrEmpty()) {
            Glide.with(binding.emptyStateImage).load(imageUrl).into(binding.emptyStateImage)
        }
        return this
    }

    class EmptyStateViewHolder(blockView: ViewGroup) : BlockViewHolder(blockView) {
        val binding: BlockEmptyStateBinding = BlockEmptyStateBinding.bind(blockView)
    }
}
