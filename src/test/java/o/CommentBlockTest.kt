package o

import com.fasterxml.jackson.databind.node.MissingNode
import com.prirero.android.modules.feed.InlineBlockInfo
import com.prirero.android.utils.ObjectMapperFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommentBlockTest {
    private fun reply(message: String): InlineBlockInfo = ObjectMapperFactory.getMapper()
        .readValue("""{"block_type":"block_feed_reply","id":"r1","data":{"content":{"message":"$message"}}}""", InlineBlockInfo::class.java)

    @Test
    fun pushedReplyIsAddedOnceAsMessage() {
        val block = CommentBlock("c1", emptySequence(), MissingNode.getInstance(), null, false, "a1")
        val updated = block.updateElement("r1", reply("Thanks")) as CommentBlock
        assertEquals(listOf("Thanks"), updated.data.map { (it as Message).message }.toList())
        // An element the block already holds is not added again.
        assertSame(updated, updated.updateElement(updated.data.first().id, reply("Thanks")))
    }
}
