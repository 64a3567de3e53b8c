/*
 * Links the feed comment block to its content type and its builder. The lazily loaded data is read
 * as MultipleActionBlockData of CommentContent, and the view is built by TopLevelFeedBlockCreator,
 * the creator topics also use, cast to the comment's generic types.
 */
package com.prirero.android.modules.feed

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.block.AdjustableSizeBlockInfo
import com.prirero.android.models.block.BlockCreator
import com.prirero.android.models.block.MultipleActionBlockData
import com.prirero.android.modules.feed.data.CommentContent

/** A comment of the feed (block_feed_comment). */
class CommentBlockInfo : AdjustableSizeBlockInfo<CommentContent, MultipleActionBlockData<CommentContent>>() {

    /**
     * The anonymous TypeReference subclass keeps the full generic type at runtime, so Jackson can
     * build MultipleActionBlockData<CommentContent> despite erasure.
     */
    override fun getLazyDataType(): TypeReference<MultipleActionBlockData<CommentContent>> =
        object : TypeReference<MultipleActionBlockData<CommentContent>>() {}

    // The feed creators read their actions from the MultipleActionBlockData, embedded or loaded.
    @Suppress("UNCHECKED_CAST")
    override fun getBlockCreatorInner(): BlockCreator<CommentContent, MultipleActionBlockData<CommentContent>.Actions, *> =
        TopLevelFeedBlockCreator() as BlockCreator<CommentContent, MultipleActionBlockData<CommentContent>.Actions, *>
}
