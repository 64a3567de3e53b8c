package blocks

import com.prirero.android.modules.feed.InlineBlockInfo
import com.prirero.android.utils.ObjectMapperFactory
import o.Message
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InlineBlockTest {
    @Test
    fun pushedReplyTakesThePlaceholdersPlace() {
        val reply = ObjectMapperFactory.getMapper().readValue(
            """{"block_type":"block_feed_reply","id":"r1","data":{"content":{"message":"Hi"}}}""", InlineBlockInfo::class.java)
        val block = InlineBlock(sequenceOf(PlaceholderBlock("p1", null)), "b1", null, false, null)
        val updated = block.update(reply, "r1") as InlineBlock
        assertEquals(listOf("Hi"), updated.tasks.map { (it as Message).message }.toList())
    }
}
