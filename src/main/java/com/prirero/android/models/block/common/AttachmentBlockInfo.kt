/*
 * Declares the attach-image-preview block's model: the data read from its "data" key, the generic
 * type its data is read into, and AttachmentBlockCreator, which builds its view.
 */
package com.prirero.android.models.block.common

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.block.BlockCreator
import com.prirero.android.models.block.BlockData
import com.prirero.android.models.block.BlockInfo

/** An attach-image-preview block (block_common_attach_image_preview): pick or capture media and preview it. */
class AttachmentBlockInfo : BlockInfo<AttachmentContent, Any?>() {
    /**
     * Stays null when the block has no embedded data.
     */
    @field:JsonProperty("data")
    private var data: BlockData<AttachmentContent, Any?>? = null

    override fun getEmbeddedBlockData(): BlockData<AttachmentContent, Any?>? = data

    override fun getLazyDataType(): TypeReference<out BlockData<AttachmentContent, Any?>> =
        object : TypeReference<BlockData<AttachmentContent, Any?>>() {}

    override fun getBlockCreatorInner(): BlockCreator<AttachmentContent, Any?, *> = AttachmentBlockCreator()
}
