package com.prirero.android.models.block

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A block whose data carries app-script actions on the left and right, a footer toolbar and a
 * "load previous" action ([MultipleActionBlockData]): the feed's topic, comment and reply blocks.
 */
abstract class AdjustableSizeBlockInfo<C : BlockContent, D : MultipleActionBlockData<C>> :
    BlockInfo<C, MultipleActionBlockData<C>.Actions>() {

    @field:JsonProperty("data")
    private var data: D? = null

    /** Null for a block whose data comes from its data source (BlockCreator.loadLazyBlockData), as BlockInfo's Java callers take it. */
    override fun getEmbeddedBlockData(): D = unchecked(data)
}

/** [value] as [T] without a null check (a Java getter's platform value). */
@Suppress("UNCHECKED_CAST")
private fun <T> unchecked(value: Any?): T = value as T
