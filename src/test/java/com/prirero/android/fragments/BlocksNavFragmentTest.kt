package com.prirero.android.fragments

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import com.honda.hondaevents.R
import com.prirero.android.models.navdoc.NavDoc
import com.prirero.android.utils.ObjectMapperFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.ActivationScreens
import testsupport.ActivationScreens.idle

@RunWith(RobolectricTestRunner::class)
class BlocksNavFragmentTest {

    /**
     * The open event's home gets its nav doc the way CallbackHelperFactory.HomeDirection gives it (the doc
     * itself comes from a hidden lookup: ResetNavigationFunction) and shows the doc's blocks.
     */
    @Test
    fun openEventsHomeShowsItsBlocks() {
        val activity = ActivationScreens.openHome()

        val home = ObjectMapperFactory.getMapper().convertValue(mapOf(
            "id" to "home", "title" to "Expo 2024",
            "ds" to mapOf("type" to "enum", "source" to listOf(mapOf(
                "block_type" to "block_text", "data" to mapOf("content" to mapOf("title" to "Doors open at 9:00")))))
        ), NavDoc::class.java)
        activity.navigator!!.navigate(R.id.to_fragment_home, bundleOf("nav_doc" to home, "is_home" to true))
        idle { activity.findViewById<TextView>(R.id.block_title)?.text == "Doors open at 9:00" }

        assertEquals("Doors open at 9:00", activity.findViewById<TextView>(R.id.block_title)?.text)
    }

    /**
     * A home whose doc has the "feed-ui/create-post" action shows the post button; a tap runs the action's script with the
     * input blocks' values (the button waits meanwhile) and, as the script's URL stops at AppScriptsExecutor.kt:127-134,
     * lets the button be tapped again.
     */
    @Test
    fun thePostButtonRunsTheCreatePostScriptAndIsTappableAgainAfterItFails() {
        val activity = ActivationScreens.openHome()
        val home = ObjectMapperFactory.getMapper().readValue("""{"id":"home","navigation_bar_actions":[{"path":"feed-ui/create-post"}],
            "ds":{"type":"enum","source":[{"block_type":"block_common_edit_text","input_key":"text","data":{"content":{"hint":"Write"}}}]}}""",
            NavDoc::class.java)
        activity.navigator!!.navigate(R.id.to_fragment_home, bundleOf("nav_doc" to home, "is_home" to true))
        val button = { activity.findViewById<View>(R.id.post_button) }
        idle { activity.findViewById<TextView>(R.id.editText)?.hint == "Write" }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.post_container)!!.visibility)

        button()!!.performClick()
        assertFalse(button()!!.isEnabled)
        idle { button()!!.isEnabled }

        assertTrue(button()!!.isEnabled)
    }
}
