/*
 * Robolectric tests of the home blocks screen. Each test opens the home activity, reads a NavDoc
 * from a map or JSON through the shared object mapper, and navigates to the home destination with
 * it. It then waits until a block view appears, because blocks render only as the main looper
 * runs. After that it checks the result: a rendered text, the post button's enabled state around a
 * script run, or user input that must survive either a DocumentChangedIntent reload or an activity
 * recreation.
 */
package com.prirero.android.fragments

import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.core.os.bundleOf
import com.honda.hondaevents.R
import com.prirero.android.appreload.intents.DocumentChangedIntent
import com.prirero.android.models.navdoc.NavDoc
import com.prirero.android.utils.ObjectMapperFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.ActivationScreens
import testsupport.ActivationScreens.idle

/**
 * Runs on Robolectric, so the activity, its views and the main looper are simulated in the JVM and
 * each test builds its own activity.
 */
@RunWith(RobolectricTestRunner::class)
class BlocksNavFragmentTest {

    /**
     * The open event's home gets its nav doc the way CallbackHelperFactory.HomeDirection gives it (the doc
     * itself comes from a hidden lookup: ResetNavigationFunction) and shows the doc's blocks.
     */
    @Test
    fun openEventsHomeShowsItsBlocks() {
        val activity = ActivationScreens.openHome()

        // The "enum" data source carries its blocks inline under "source", so this one block_text
        // block's title is the only text the test expects.
        val home = ObjectMapperFactory.getMapper().convertValue(mapOf(
            "id" to "home", "title" to "Expo 2024",
            "ds" to mapOf("type" to "enum", "source" to listOf(mapOf(
                "block_type" to "block_text", "data" to mapOf("content" to mapOf("title" to "Doors open at 9:00")))))
        ), NavDoc::class.java)
        activity.navigator!!.navigate(R.id.to_fragment_home, bundleOf("nav_doc" to home, "is_home" to true))
        // Navigation alone draws nothing yet, so this waits until the block's title is bound.
        idle { activity.findViewById<TextView>(R.id.block_title)?.text == "Doors open at 9:00" }

        // The safe call turns a missing view into a null-versus-text failure instead of a
        // NullPointerException.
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
        // The nav_bar_action path is what brings up the post container, and the edit block's
        // input_key "text" names the value handed to the script.
        val home = ObjectMapperFactory.getMapper().readValue("""{"id":"home","nav_bar_actions":[{"path":"feed-ui/create-post"}],
            "ds":{"type":"enum","source":[{"block_type":"block_common_edit_text","input_key":"text","data":{"content":{"hint":"Write"}}}]}}""",
            NavDoc::class.java)
        activity.navigator!!.navigate(R.id.to_fragment_home, bundleOf("nav_doc" to home, "is_home" to true))
        // A lambda looks the button up again on every use, so it still finds the button if the
        // view is replaced.
        val button = { activity.findViewById<View>(R.id.post_button) }
        // The edit block's hint being bound shows that the blocks are on screen before the
        // container's visibility is checked.
        idle { activity.findViewById<TextView>(R.id.editText)?.hint == "Write" }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.post_container)!!.visibility)

        button()!!.performClick()
        // The button is checked right after the click, before the looper runs, so it must be
        // disabled synchronously by the click itself.
        assertFalse(button()!!.isEnabled)
        // The button comes back enabled only once the script run has ended.
        idle { button()!!.isEnabled }

        assertTrue(button()!!.isEnabled)
    }

    /**
     * The home's blocks reload as a document of their source's reload triggers changes (the same blocks come again): the
     * text typed into its edit block, its toggle switched on and its slider's page stay as the user left them.
     */
    @Test
    fun aReloadKeepsWhatTheUserLeftInTheBlocks() {
        val activity = ActivationScreens.openHome()
        // The reload trigger's fp_types ["post"] ties the reload to changes of "post" documents.
        // Each of the three blocks holds a different kind of user state.
        val home = ObjectMapperFactory.getMapper().readValue("""{"id":"home","ds":{"type":"enum","reload_triggers":{"fp_types":["post"]},"source":[
            {"block_type":"block_common_edit_text","input_key":"text","data":{"content":{"hint":"Write"}}},
            {"block_type":"block_toggle","input_key":"public","data":{"content":{"title":"Public"}}},
            {"block_type":"block_slider","data":{"content":{"images":["a.png","b.png","c.png"]}}}]}}""", NavDoc::class.java)
        activity.navigator!!.navigate(R.id.to_fragment_home, bundleOf("nav_doc" to home, "is_home" to true))
        // The later lookups use !!, so they would fail if the blocks were not yet built; the
        // toggle appearing is taken as the sign that they are.
        idle { activity.findViewById<CompoundButton>(R.id.toggleSwitch) != null }
        activity.findViewById<TextView>(R.id.editText)!!.text = "Doors open late"
        activity.findViewById<CompoundButton>(R.id.toggleSwitch)!!.isChecked = true
        // Index 2 is the last of the slider's three images.
        activity.findViewById<androidx.viewpager.widget.ViewPager>(R.id.block_pager)!!.currentItem = 2

        // The type "post" matches the trigger, and the map holds the changed document's fields.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(DocumentChangedIntent("post", mapOf("_id" to "p1")))
        // This moves the simulated clock two seconds ahead so that any delayed reload runs before
        // the checks.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))

        // All three values are compared in one list, so a failure shows every value at once.
        assertEquals(listOf("Doors open late", true, 2), listOf(activity.findViewById<TextView>(R.id.editText)!!.text.toString(),
            activity.findViewById<CompoundButton>(R.id.toggleSwitch)!!.isChecked,
            activity.findViewById<androidx.viewpager.widget.ViewPager>(R.id.block_pager)!!.currentItem))
    }

    /** Two blocks alike (two separators: the same computed id) each keep their own view when the home's blocks reload. */
    @Test
    fun aReloadKeepsBothOfTwoLikeBlocks() {
        val activity = ActivationScreens.openHome()
        // A toggle sits between the two separators, so the two like blocks are not next to each
        // other.
        val home = ObjectMapperFactory.getMapper().readValue("""{"id":"home","ds":{"type":"enum","reload_triggers":{"fp_types":["post"]},"source":[
            {"block_type":"block_separator","data":{"content":{}}},
            {"block_type":"block_toggle","input_key":"public","data":{"content":{"title":"Public"}}},
            {"block_type":"block_separator","data":{"content":{}}}]}}""", NavDoc::class.java)
        activity.navigator!!.navigate(R.id.to_fragment_home, bundleOf("nav_doc" to home, "is_home" to true))
        val container = { activity.findViewById<android.view.ViewGroup>(R.id.blocks_container)!! }
        // This counts container children holding a vSeparator, so the count falls to 1 if the
        // reload folds the two like blocks into one view.
        val separators = { (0 until container().childCount).count { container().getChildAt(it).findViewById<View>(R.id.vSeparator) != null } }
        idle { separators() == 2 }

        LocalBroadcastManager.getInstance(activity).sendBroadcast(DocumentChangedIntent("post", mapOf("_id" to "p1")))
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))

        assertEquals(2, separators())
    }

    /** Turned (the activity made anew), a home's edit blocks and toggles each keep what the user left in them. */
    @Test
    fun aTurnKeepsEachBlocksOwnValues() {
        // The controller comes from openHome's callback and is needed both to recreate the
        // activity and to reach the new instance through controller.get().
        lateinit var controller: org.robolectric.android.controller.ActivityController<com.prirero.android.PrireRoActivity>
        val activity = ActivationScreens.openHome { controller = it }
        val home = ObjectMapperFactory.getMapper().readValue("""{"id":"home","ds":{"type":"enum","source":[
            {"block_type":"block_common_edit_text","input_key":"title","data":{"content":{"hint":"Title"}}},
            {"block_type":"block_common_edit_text","input_key":"text","data":{"content":{"hint":"Write"}}},
            {"block_type":"block_toggle","input_key":"public","data":{"content":{"title":"Public"}}},
            {"block_type":"block_toggle","input_key":"notify","data":{"content":{"title":"Notify"}}}]}}""", NavDoc::class.java)
        activity.navigator!!.navigate(R.id.to_fragment_home, bundleOf("nav_doc" to home, "is_home" to true))
        // Walks the current window's view tree level by level. generateSequence maps each level to
        // its children's list, ifEmpty(null) ends the walk at a level without children, and
        // flatten then filter keeps every view with the id. Starting from controller.get() means
        // the recreated activity's views are searched, not the old activity's.
        fun all(id: Int): List<View> = (controller.get().window.decorView as android.view.ViewGroup).let { root ->
            generateSequence(listOf<View>(root)) { it.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }
                .flatten().filter { it.id == id }.toList() }
        idle { all(R.id.toggleSwitch).size == 2 }
        // zip pairs the two edit texts, in tree order, with "Doors" and "open late". Only the
        // first toggle is switched on.
        all(R.id.editText).zip(listOf("Doors", "open late")).forEach { (v, t) -> (v as TextView).text = t }
        (all(R.id.toggleSwitch)[0] as CompoundButton).isChecked = true

        // recreate destroys the activity and builds it again, as on a configuration change.
        controller.recreate()
        idle { all(R.id.toggleSwitch).size == 2 }

        // Edit texts come first, then toggles, each in tree order. The expected list is "Doors",
        // "open late", true, false, so swapped values between blocks would fail.
        assertEquals(listOf("Doors", "open late", true, false), all(R.id.editText).map { (it as TextView).text.toString() } +
            all(R.id.toggleSwitch).map { (it as CompoundButton).isChecked })
    }
}
