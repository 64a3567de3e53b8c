/*
 * Links the feed topic block to its content type and its builder. The lazily loaded data is read
 * as MultipleActionBlockData of TopicContent, and the view is built by TopLevelFeedBlockCreator,
 * cast to the topic's generic types.
 */
package com.prirero.android.modules.feed

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.block.AdjustableSizeBlockInfo
import com.prirero.android.models.block.BlockCreator
import com.prirero.android.models.block.MultipleActionBlockData
import com.prirero.android.modules.feed.data.TopicContent

/** A topic of the feed (block_feed_topic). */
class TopicBlockInfo : AdjustableSizeBlockInfo<TopicContent, MultipleActionBlockData<TopicContent>>() {

    /**
     * The anonymous TypeReference subclass keeps the generic type at runtime, so Jackson can build
     * MultipleActionBlockData<TopicContent>.
     */
    override fun getLazyDataType(): TypeReference<MultipleActionBlockData<TopicContent>> =
        object : TypeReference<MultipleActionBlockData<TopicContent>>() {}

    // The feed creators read their actions from the MultipleActionBlockData, embedded or loaded.
    @Suppress("UNCHECKED_CAST")
    override fun getBlockCreatorInner(): BlockCreator<TopicContent, MultipleActionBlockData<TopicContent>.Actions, *> =
        TopLevelFeedBlockCreator() as BlockCreator<TopicContent, MultipleActionBlockData<TopicContent>.Actions, *>
}
