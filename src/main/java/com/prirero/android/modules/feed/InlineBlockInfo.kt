package com.prirero.android.modules.feed

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.block.AdjustableSizeBlockInfo
import com.prirero.android.models.block.BlockCreator
import com.prirero.android.models.block.MultipleActionBlockData
import com.prirero.android.modules.feed.data.InlineContent

/** A reply to a feed item (block_feed_reply). */
class InlineBlockInfo : AdjustableSizeBlockInfo<InlineContent, MultipleActionBlockData<InlineContent>>() {

    override fun getLazyDataType(): TypeReference<MultipleActionBlockData<InlineContent>> =
        object : TypeReference<MultipleActionBlockData<InlineContent>>() {}

    // The feed creators read their actions from the MultipleActionBlockData, embedded or loaded.
    @Suppress("UNCHECKED_CAST")
    override fun getBlockCreatorInner(): BlockCreator<InlineContent, MultipleActionBlockData<InlineContent>.Actions, *> =
        InlineBlockCreator() as BlockCreator<InlineContent, MultipleActionBlockData<InlineContent>.Actions, *>
}
