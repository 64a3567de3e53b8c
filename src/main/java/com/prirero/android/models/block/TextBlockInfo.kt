/*
 * Models and renders the text block. The info keeps the block's embedded "data", and TextContent
 * maps its title, subtitle and body keys. The creator hands each one to showText, a helper that
 * the image, list, list-row and empty-state creators also use to fill and hide text views.
 */
package com.prirero.android.models.block

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.databinding.BlockTextBinding

/** A text block (block_text): title, subtitle and body. */
class TextBlockInfo : BlockInfo<TextContent, Any?>() {
    @field:JsonProperty("data")
    private var data: BlockData<TextContent, Any?>? = null

    override fun getEmbeddedBlockData(): BlockData<TextContent, Any?>? = data

    override fun getLazyDataType(): TypeReference<out BlockData<TextContent, Any?>> =
        object : TypeReference<BlockData<TextContent, Any?>>() {}

    override fun getBlockCreatorInner(): BlockCreator<TextContent, Any?, *> = TextBlockCreator()
}

@JsonIgnoreProperties(ignoreUnknown = true)
data class TextContent(
    @field:JsonProperty("title") var titleText: String? = null,
    @field:JsonProperty("subtitle") var subtitleText: String? = null,
    @field:JsonProperty("body") var bodyText: String? = null,
) : BlockContent

class TextBlockCreator : NewBlockCreator<TextContent, TextBlockCreator.TextViewHolder>() {
    override fun setupBlockView(): BlockCreator<TextContent, Any?, TextViewHolder> {
        val binding = viewHolder.binding
        // Each of the three views hides on its own, so a block with only a body shows just the
        // body.
        binding.blockTitle.showText(blockContent.titleText)
        binding.blockSubtitle.showText(blockContent.subtitleText)
        binding.blockBody.showText(blockContent.bodyText)
        return this
    }

    class TextViewHolder(blockView: ViewGroup) : BlockViewHolder(blockView) {
        val binding: BlockTextBinding = BlockTextBinding.bind(blockView)
    }
}

/** Shows [text] in this view, or hides the view when there is none. */
internal fun TextView.showText(text: CharSequence?) {
    // Null and empty text both hide the view. The text is still set, so a hidden view holds the
    // empty value and not old text.
    this.text = text
    visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
}
