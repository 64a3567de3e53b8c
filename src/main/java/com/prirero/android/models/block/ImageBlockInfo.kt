/*
 * Models and renders the image block. The info keeps the block's embedded "data", and the content
 * maps the image URL and title. The creator loads the image with Glide and shows the title through
 * showText.
 */
package com.prirero.android.models.block

import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.databinding.BlockImageBinding

/** An image block (block_image): one image with an optional title. */
class ImageBlockInfo : BlockInfo<ImageContent, Any?>() {
    @field:JsonProperty("data")
    private var data: BlockData<ImageContent, Any?>? = null

    override fun getEmbeddedBlockData(): BlockData<ImageContent, Any?>? = data

    override fun getLazyDataType(): TypeReference<out BlockData<ImageContent, Any?>> =
        object : TypeReference<BlockData<ImageContent, Any?>>() {}

    override fun getBlockCreatorInner(): BlockCreator<ImageContent, Any?, *> = ImageBlockCreator()
}

@JsonIgnoreProperties(ignoreUnknown = true)
data class ImageContent(
    @field:JsonProperty("image") var imageUrl: String? = null,
    @field:JsonProperty("title") var title: String? = null,
) : BlockContent

class ImageBlockCreator : NewBlockCreator<ImageContent, ImageBlockCreator.ImageViewHolder>() {
    override fun setupBlockView(): BlockCreator<ImageContent, Any?, ImageViewHolder> {
        val binding = viewHolder.binding
        // Unlike the empty-state and list-row creators, this one never hides the image view,
        // whatever the URL holds.
        Glide.with(binding.blockImage).load(blockContent.imageUrl).into(binding.blockImage)
        // A null or empty title hides the title view.
        binding.blockTitle.showText(blockContent.title)
        return this
    }

    class ImageViewHolder(blockView: ViewGroup) : BlockViewHolder(blockView) {
        val binding: BlockImageBinding = BlockImageBinding.bind(blockView)
    }
}
