/*
 * Opens the home screen with one list block parsed from JSON and waits until its two rows are laid
 * out. It then checks the block's title and the rows' order and texts. It also checks their
 * geometry: the rows start below the title, touch edge to edge and share one width.
 */
package com.prirero.android.models.block

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import com.honda.hondaevents.R
import com.prirero.android.models.navdoc.NavDoc
import com.prirero.android.utils.ObjectMapperFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.ActivationScreens
import testsupport.ActivationScreens.idle

/** A list block (block_list) in an event's home: its title over its rows, one row under the other. */
@RunWith(RobolectricTestRunner::class)
class ListBlockTest {

    /**
     * The title is placed into the JSON unescaped, so it must hold no quote or backslash.
     */
    private fun row(title: String) = """{"block_type":"block_list_row","data":{"content":{"title":"$title"}}}"""

    @Test
    fun homeShowsTheListTitleOverItsRowsOneUnderTheOther() {
        val activity = ActivationScreens.openHome()
        val block = """{"block_type":"block_list","data":{"content":{"title":"Venue","rows":[${row("Parking")},${row("Wifi")}]}}}"""
        val home = ObjectMapperFactory.getMapper().readValue(
            """{"id":"home","title":"Expo 2024","ds":{"type":"enum","source":[$block]}}""", NavDoc::class.java)
        activity.navigator!!.navigate(R.id.to_fragment_home, bundleOf("nav_doc" to home, "is_home" to true))
        // Looked up again on each call, since the container exists only once the home fragment has
        // inflated; the safe cast gives null until then.
        val rows = { activity.findViewById<View>(R.id.list_row_blocks_container) as? android.view.ViewGroup }
        // Waiting for a nonzero height as well as both children makes the bounds compared below
        // come from a finished layout.
        idle { (rows()?.childCount ?: 0) == 2 && rows()!!.height > 0 }

        val container = rows()!!
        // Each row reuses the block_title id, so the list's own title is searched from the
        // container's parent rather than from the activity.
        val title = (container.parent as View).findViewById<TextView>(R.id.block_title)!!
        assertEquals("Venue", title.text.toString())
        val (first, second) = container.getChildAt(0) to container.getChildAt(1)
        assertEquals(listOf("Parking", "Wifi"), listOf(first, second).map { it.findViewById<TextView>(R.id.block_title)!!.text.toString() })
        assertTrue(container.top >= title.bottom)
        // Equal edges mean the second row starts exactly where the first ends, with no gap and no
        // overlap.
        assertEquals(first.bottom, second.top)
        assertEquals(first.width, second.width)
    }
}
