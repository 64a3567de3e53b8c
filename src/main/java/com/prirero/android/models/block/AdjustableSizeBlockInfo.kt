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

    override fun getEmbeddedBlockData(): D = data!!
}
