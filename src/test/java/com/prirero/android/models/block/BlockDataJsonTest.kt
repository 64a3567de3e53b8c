package com.prirero.android.models.block

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.utils.ObjectMapperFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class BlockDataJsonTest {

    class Note : BlockContent {
        var text: String? = null
    }

    @Test
    fun feedItemDataReadsContentAndItsActionsFromServerJson() {
        val json = """{"content":{"text":"hi"},"actions":{
            "left_actions":[{"label":"Like","action":{"path":"feed/like"}}],
            "feed_toolbar_actions":{"footer_block":[{"label":"Reply"}]},
            "load_previous":{"label":"Earlier","path":"feed/previous"},"unknown":1}}"""
        val data = ObjectMapperFactory.getMapper()
            .readValue(json, object : TypeReference<MultipleActionBlockData<Note>>() {})

        assertEquals("hi", data.content.text)
        assertEquals("feed/like", data.actions.leftActions[0].action.path)
        assertEquals("Reply", data.actions.feedToolbarActions.footerBlock[0].label)
        assertEquals("feed/previous", data.actions.loadPrevious.path)
        assertEquals("Earlier", data.actions.loadPrevious.label)
        assertEquals(0, data.actions.rightActions.size)
    }

    @Test
    fun unknownBlockTypeStringsReadAsUnknown() {
        assertEquals(BlockType.FEED_INLINE, BlockType.fromTypeString("block_feed_reply"))
        assertEquals(BlockType.UNKNOWN, BlockType.fromTypeString("block_new_kind"))
        assertEquals(BlockType.UNKNOWN, BlockType.fromTypeString(null))
        assertNull(BlockType.UNKNOWN.typeString)
    }
}
