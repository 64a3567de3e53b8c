/*
 * Turns a select block's JSON into a view: SelectBlockInfo reads the block's "data" and creates a
 * SelectBlockCreator, which shows the content's text, loads its icon with Glide when a URL is
 * given, and stores the content's value on the view holder. The holder returns that stored value,
 * not the shown text, as the block's input.
 */
package com.prirero.android.models.block.common.select.data

import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.databinding.BlockSelectBinding
import com.prirero.android.models.block.BlockContent
import com.prirero.android.models.block.BlockCreator
import com.prirero.android.models.block.BlockData
import com.prirero.android.models.block.BlockInfo
import com.prirero.android.models.block.NewBlockCreator

/** A select block (block_common_edit_select): the chosen value with an icon; the value is the input. */
class SelectBlockInfo : BlockInfo<SelectContent, Any?>() {
    @field:JsonProperty("data")
    private var data: BlockData<SelectContent, Any?>? = null

    override fun getEmbeddedBlockData(): BlockData<SelectContent, Any?>? = data

    override fun getLazyDataType(): TypeReference<out BlockData<SelectContent, Any?>> =
        object : TypeReference<BlockData<SelectContent, Any?>>() {}

    override fun getBlockCreatorInner(): BlockCreator<SelectContent, Any?, *> = SelectBlockCreator()
}

/**
 * text is the label shown, value the input returned and icon an image URL; each may be missing and
 * is then null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SelectContent(
    @field:JsonProperty("text") var text: String? = null,
    @field:JsonProperty("value") var value: String? = null,
    @field:JsonProperty("icon") var iconUrl: String? = null,
) : BlockContent

class SelectBlockCreator : NewBlockCreator<SelectContent, SelectBlockCreator.SelectViewHolder>() {
    override fun setupBlockView(): BlockCreator<SelectContent, Any?, SelectViewHolder> {
        val binding = viewHolder.binding
        binding.selectBlockText.text = blockContent.text
        // Kept on the holder because getInputValue reads it there; each setup overwrites it, with
        // null too.
        viewHolder.value = blockContent.value
        val iconUrl = blockContent.iconUrl
        // Null and empty URLs both hide the icon with GONE so it takes no space; visibility is set
        // on every call, so an icon shown by an earlier setup is hidden when the URL goes away.
        binding.selectBlockIcon.visibility = if (iconUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!iconUrl.isNullOrEmpty()) {
            // Glide.with on the view ties the request to that view's lifecycle, and into() on the
            // same ImageView replaces any earlier load for it.
            Glide.with(binding.selectBlockIcon).load(iconUrl).into(binding.selectBlockIcon)
        }
        return this
    }

    class SelectViewHolder(blockView: ViewGroup) : BlockViewHolder(blockView) {
        val binding: BlockSelectBinding = BlockSelectBinding.bind(blockView)
        /**
         * Null until setupBlockView runs.
         */
        var value: String? = null

        override fun getInputValue(): Any? = value
    }
}
