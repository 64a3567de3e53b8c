package com.prirero.android.models.block

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class BlockDataJsonTest {

    @Test
    fun unknownBlockTypeStringsReadAsUnknown() {
        assertEquals(BlockType.FEED_INLINE, BlockType.fromTypeString("block_feed_reply"))
        assertEquals(BlockType.UNKNOWN, BlockType.fromTypeString("block_new_kind"))
        assertEquals(BlockType.UNKNOWN, BlockType.fromTypeString(null))
        assertNull(BlockType.UNKNOWN.typeString)
    }
}
