/*
 * A Robolectric test of how BlocksListViewModel applies block notifications posted on a
 * NotificationBus for the nav doc id "home". The post helper emits each notification and then
 * idles the main looper, so each one is handled before the next and the inserts land in order.
 */
package app

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.prirero.android.models.navdoc.NavDoc
import com.prirero.android.utils.ObjectMapperFactory
import common.Notification
import common.NotificationBus
import o.AnalyticsTracker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BlocksListViewModelTest {

    /** Blocks inserted with add_to "bottom" go after the last block, one at a time or as a list. */
    @Test
    fun blocksInsertedAtTheBottomGoAfterTheLastBlock() {
        val doc = ObjectMapperFactory.getMapper().readValue("""{"type":"blocks_list_nav","id":"home"}""", NavDoc::class.java)
        val bus = NotificationBus()
        val model = BlocksListViewModel(log = AnalyticsTracker, appInfo = bus, context = SavedStateHandle(mapOf("nav_doc" to doc)))
        // A minimal separator block: only a type, an id and empty content.
        val block = { id: String -> mapOf("block_type" to "block_separator", "id" to id, "data" to mapOf("content" to emptyMap<String, Any>())) }
        val post = { type: String, data: Map<String, Any?> -> bus.events.tryEmit(Notification(type, data)); shadowOf(Looper.getMainLooper()).idle() }

        // The starting list is a then b; the inserts then test both shapes, a single "block" and a
        // "blocks" list.
        post("blocks:new-content", mapOf("target" to "home", "blocks" to arrayListOf(block("a"), block("b"))))
        post("blocks:insert", mapOf("target" to "home", "add_to" to "bottom", "block" to block("c")))
        post("blocks:insert", mapOf("target" to "home", "add_to" to "bottom", "blocks" to listOf(block("d"))))
        assertEquals(listOf("a", "b", "c", "d"), model.currentState().data!!.map { it.id })
    }
}
