/*
 * Supplies what the base BlockInfo needs for a meeting block: data embedded under "data", a type
 * reference for parsing data loaded later, and the creator that builds the block.
 */
package com.prirero.android.modules.meeting

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.block.BlockCreator
import com.prirero.android.models.block.BlockData
import com.prirero.android.models.block.BlockInfo
import com.prirero.android.modules.meeting.data.MeetingContent

/** A meeting block (block_meeting): one meeting's title, place, time, status and participants. */
class MeetingBlockInfo : BlockInfo<MeetingContent, Any?>() {
    @field:JsonProperty("data")
    private var data: BlockData<MeetingContent, Any?>? = null

    override fun getEmbeddedBlockData(): BlockData<MeetingContent, Any?>? = data

    /**
     * The anonymous subclass keeps the generic arguments, so Jackson reads the content as
     * MeetingContent instead of plain maps.
     */
    override fun getLazyDataType(): TypeReference<out BlockData<MeetingContent, Any?>> =
        object : TypeReference<BlockData<MeetingContent, Any?>>() {}

    override fun getBlockCreatorInner(): BlockCreator<MeetingContent, Any?, *> = MeetingBlockCreator()
}
