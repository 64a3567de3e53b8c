package o

import app.BlockItemMapper
import com.prirero.android.models.block.BlockInfo
import com.prirero.android.utils.ObjectMapperFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ListHeaderItemTest {

    /** A list header block of the home feed becomes the header item that ListHeaderComposable draws. */
    @Test
    fun listHeaderBlockBecomesTheFeedsHeaderItem() {
        val info = ObjectMapperFactory.getMapper().readValue("""{"block_type":"block_list_header","id":"h1",
            "data":{"content":{"title":"Today","subtitle":"Hall B"}}}""", BlockInfo::class.java)
        val item = BlockItemMapper.toItem(info, false, emptyList()) as ListHeaderBlock
        assertEquals(listOf("h1", "Today", "Hall B"), listOf(item.id, item.title, item.subtitle))
    }
}
