package com.prirero.android.models.block

import android.view.ViewGroup
import com.fasterxml.jackson.core.type.TypeReference
import com.honda.hondaevents.R

/**
 * A block of a type this app does not know (BlockType.UNKNOWN): it has no data and shows an empty
 * line.
 */
class DefaultBlockInfo : BlockInfo<BlockContent, Any?>() {
    override fun getEmbeddedBlockData(): BlockData<BlockContent, Any?>? = null

    override fun getLazyDataType(): TypeReference<out BlockData<BlockContent, Any?>> =
        object : TypeReference<BlockData<BlockContent, Any?>>() {}

    override fun getBlockCreatorInner(): BlockCreator<BlockContent, Any?, *> = DefaultBlockCreator()
}

class DefaultBlockCreator : BlockCreator<BlockContent, Any?, BlockCreator.BlockViewHolder>() {
    override fun getLayoutId(parent: ViewGroup): Int = R.layout.block_separator

    override fun createViewHolder(blockView: ViewGroup): BlockViewHolder = BlockViewHolder(blockView)
}
