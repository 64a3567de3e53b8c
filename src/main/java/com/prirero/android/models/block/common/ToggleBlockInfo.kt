/*
 * Turns a toggle block's JSON into a switch: ToggleBlockInfo reads the block's "data" and creates
 * a ToggleBlockCreator, which writes title and subtitle on every setup but sets the switch from
 * the content's "value" only on its first. ToggleViewHolder then reads the switch's checked state
 * back as the block's input value.
 */
package com.prirero.android.models.block.common

import android.view.ViewGroup
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.databinding.BlockToggleBinding
import com.prirero.android.models.block.BlockContent
import com.prirero.android.models.block.BlockCreator
import com.prirero.android.models.block.BlockData
import com.prirero.android.models.block.BlockInfo
import com.prirero.android.models.block.NewBlockCreator

/** A toggle block (block_toggle): a switch whose state is the block's input value. */
class ToggleBlockInfo : BlockInfo<ToggleContent, Any?>() {
    @field:JsonProperty("data")
    private var data: BlockData<ToggleContent, Any?>? = null

    override fun getEmbeddedBlockData(): BlockData<ToggleContent, Any?>? = data

    override fun getLazyDataType(): TypeReference<out BlockData<ToggleContent, Any?>> =
        object : TypeReference<BlockData<ToggleContent, Any?>>() {}

    override fun getBlockCreatorInner(): BlockCreator<ToggleContent, Any?, *> = ToggleBlockCreator()
}

@JsonIgnoreProperties(ignoreUnknown = true)
data class ToggleContent(
    @field:JsonProperty("title") var title: String? = null,
    @field:JsonProperty("subtitle") var subtitle: String? = null,
    @field:JsonProperty("value") var checked: Boolean = false,
) : BlockContent

class ToggleBlockCreator : NewBlockCreator<ToggleContent, ToggleBlockCreator.ToggleViewHolder>() {
    /** Whether the switch was set: a reload of the same block keeps the user's choice. */
    private var switched = false

    override fun setupBlockView(): BlockCreator<ToggleContent, Any?, ToggleViewHolder> {
        val binding = viewHolder.binding
        binding.toggleTitle.text = blockContent.title
        binding.toggleSubtitle.text = blockContent.subtitle
        // Example: a first setup with value true checks the switch, the user unchecks it, and a
        // second setup with value true leaves it unchecked, because switched is already true.
        if (!switched) binding.toggleSwitch.isChecked = blockContent.checked
        switched = true
        return this
    }

    class ToggleViewHolder(blockView: ViewGroup) : BlockViewHolder(blockView) {
        val binding: BlockToggleBinding = BlockToggleBinding.bind(blockView)

        /**
         * A Boolean, never null, read from the switch at the moment it is asked for.
         */
        override fun getInputValue(): Any = binding.toggleSwitch.isChecked
    }
}
