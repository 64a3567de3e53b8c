package com.prirero.android.modules.feed

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import app.AppDependencies
import com.honda.hondaevents.R
import com.prirero.android.PrireRoActivity
import com.prirero.android.appreload.intents.DocumentChangedIntent
import com.prirero.android.databinding.BlockFeedCommentBinding
import com.prirero.android.databinding.BlockFeedTopicBinding
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.models.block.BlockInfo
import com.prirero.android.models.navdoc.NavDoc
import com.prirero.android.utils.ObjectMapperFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.ActivationScreens
import java.time.Duration
import testsupport.ActivationScreens.idle
import testsupport.localNavigationConfig

/**
 * A feed topic in the event's home. Its attachment and menu run the local script actions/open-agenda (the event's manifest enables local navigation), whose openNav
 * function the main activity runs into OpenNavFunction's hidden-string block (OpenNavFunction.kt:50).
 */
@RunWith(RobolectricTestRunner::class)
class FeedTopicBlockTest {

    private val script = """{"path":"actions/open-agenda"}"""
    private val topic = """{"block_type":"block_feed_topic","id":"t1","data":{"content":{"title":"Welcome",
        "attachments":[{"title":"Floor plan","action":$script}],"previous_page":{"before":"r1"}},
        "actions":{"load_previous":{"label":"Earlier replies","path":"feed/previous"},
         "contextual_menu":{"dismiss_label":"Cancel","actions":[{"label":"Report","action":$script}]}}}}"""

    /** The topic with one reply. */
    private val withReply = topic.replace(""""content":{"title":"Welcome",""", """"content":{"title":"Welcome","inline_blocks":[
            {"block_type":"block_feed_reply","id":"r1","data":{"content":{"message":"First"},"actions":{}}}],""")

    private fun homeWithTopic(): PrireRoActivity {
        val event = PrireRoEvent(eid = "expo2024", pid = "p100", appEIDPID = "expo2024-p100", authKey = "k-p100", config = localNavigationConfig(true))
        val activity = ActivationScreens.openHome(event)
        AppDependencies.spanEventMapper.event = event
        val home = ObjectMapperFactory.getMapper().readValue(
            """{"id":"home","title":"Expo 2024","ds":{"type":"enum","source":[$topic]}}""", NavDoc::class.java)
        activity.navigator!!.navigate(R.id.to_fragment_home, bundleOf("nav_doc" to home, "is_home" to true))
        idle { activity.findViewById<View>(R.id.llAttachments) != null }
        return activity
    }

    @Test
    fun attachmentShowsItsTitleAndATapRunsItsScript() {
        val attachments = homeWithTopic().findViewById<ViewGroup>(R.id.llAttachments)!!
        BlockFeedTopicBinding.bind(attachments.parent.parent as View) // the layout holds each view of its binding
        val row = attachments.getChildAt(0) as ViewGroup
        assertEquals("Floor plan", (row.getChildAt(1) as TextView).text.toString())
        row.performClick()
        idleUntilTheFunctionStops()
    }

    @Test
    fun menuIconListsTheActionsAndTheChosenOneRunsItsScript() {
        homeWithTopic().findViewById<View>(R.id.ivContextualMenu)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Cancel", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).text.toString())
        dialog.listView.performItemClick(null, 0, 0)
        idleUntilTheFunctionStops()
    }

    /** A tap on a topic's action button (left_actions: {label, action} with no params) runs its script. */
    @Test
    fun anActionButtonRunsItsScript() {
        val activity = ActivationScreens.openHome(PrireRoEvent(eid = "expo2024", pid = "p100", appEIDPID = "expo2024-p100", authKey = "k-p100",
            config = localNavigationConfig(true)))
        val home = ObjectMapperFactory.getMapper().readValue("""{"id":"home","ds":{"type":"enum","source":[${topic.replace(
            """"actions":{""", """"actions":{"left_actions":[{"label":"Agenda","action":$script}],""")}]}}""", NavDoc::class.java)
        activity.navigator!!.navigate(R.id.to_fragment_home, bundleOf("nav_doc" to home, "is_home" to true))
        idle { activity.findViewById<ViewGroup>(R.id.llLeftActions)?.childCount == 1 }
        activity.findViewById<ViewGroup>(R.id.llLeftActions)!!.getChildAt(0).performClick()
        idleUntilTheFunctionStops()
    }

    /** A reply's footer actions: only the first drops its left padding (addAppScriptActions asks it for i == 0); the next keep theirs. */
    @Test
    fun onlyTheFirstFooterActionOfAReplyDropsItsLeftPadding() {
        val activity = ActivationScreens.openHome()
        val reply = withReply.replace(""""actions":{}}}]""", """"actions":{"left_actions":[{"label":"Like"},{"label":"Reply"}]}}}]""")
        val home = ObjectMapperFactory.getMapper().readValue("""{"id":"home","ds":{"type":"enum","source":[$reply]}}""", NavDoc::class.java)
        activity.navigator!!.navigate(R.id.to_fragment_home, bundleOf("nav_doc" to home, "is_home" to true))
        val actions = { activity.findViewById<ViewGroup>(R.id.llInnerBlocks)?.findViewById<ViewGroup>(R.id.llActions) }
        idle { actions()?.childCount == 2 }
        val padding = (8 * activity.resources.displayMetrics.density).toInt()
        assertEquals(listOf(0, padding), (0..1).map { actions()!!.getChildAt(it).paddingLeft })
    }

    /** A topic whose data comes from its data source ("ds", no "data") shows once that is loaded, with the actions that came with it (its menu). */
    @Test
    fun aTopicGivenByItsDataSourceShows() {
        val activity = ActivationScreens.openHome()
        val home = ObjectMapperFactory.getMapper().readValue("""{"id":"home","ds":{"type":"enum","source":[{"block_type":"block_feed_topic",
            "id":"t1","ds":{"type":"enum","source":{"content":{"title":"Welcome"},"actions":{"contextual_menu":{"actions":[{"label":"Report","action":$script}]}}}}}]}}""",
            NavDoc::class.java)
        activity.navigator!!.navigate(R.id.to_fragment_home, bundleOf("nav_doc" to home, "is_home" to true))
        idle { activity.findViewById<TextView>(R.id.tvTitle) != null }
        assertEquals("Welcome", activity.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ivContextualMenu)!!.visibility)
    }

    /** A reply given by its data source shows, as a topic does, with the footer actions that came with it. */
    @Test
    fun aReplyGivenByItsDataSourceShowsItsActions() {
        val activity = ActivationScreens.openHome()
        val home = ObjectMapperFactory.getMapper().readValue("""{"id":"home","ds":{"type":"enum","source":[{"block_type":"block_feed_reply",
            "id":"r1","ds":{"type":"enum","source":{"content":{"message":"First"},"actions":{"left_actions":[{"label":"Like"}]}}}}]}}""", NavDoc::class.java)
        activity.navigator!!.navigate(R.id.to_fragment_home, bundleOf("nav_doc" to home, "is_home" to true))
        idle { activity.findViewById<TextView>(R.id.tvComment)?.text?.toString() == "First" }
        assertEquals(1, activity.findViewById<ViewGroup>(R.id.llActions)!!.childCount)
    }

    /** A comment's button runs its script once at a time; the script stops in AppScriptsExecutor's hidden URL lookup, so it may run again. */
    @Test
    fun loadPreviousRunsOnceAtATimeAndAgainAfterAFailure() {
        AppDependencies.spanEventMapper.event = PrireRoEvent(eid = "expo2024", pid = "p100")
        val comment = topic.replace("block_feed_topic", "block_feed_comment")
        val info = ObjectMapperFactory.getMapper().readValue(comment, BlockInfo::class.java)
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        val creator = info.newBlockCreator.createNewBlockView(parent, 1).setupBlockView() as TopLevelFeedBlockCreator
        BlockFeedCommentBinding.bind(creator.viewHolder.blockView)
        assertEquals("Welcome", creator.viewHolder.tvTitle.text.toString())
        val button = creator.viewHolder.llInnerBlocks.getChildAt(0) as TextView
        assertEquals("Earlier replies", button.text.toString())
        button.performClick()
        assertTrue(creator.loading)
        button.performClick()
        idle { !creator.loading }
        assertFalse(creator.loading)
        // The tap while loading ran nothing: one run stopped at the hidden lookup (reported by LoadPreviousErrorHandler).
        assertEquals(1, hiddenLookupStops())
    }

    /** A reply's button, back from a load that failed (the script stops at the hidden lookup), shows its label again, not "loading". */
    @Test
    fun aReplysLoadPreviousShowsItsLabelAgainAfterAFailure() {
        val activity = ActivationScreens.openHome(PrireRoEvent(eid = "expo2024", pid = "p100"))
        val reply = topic.replace("block_feed_topic", "block_feed_reply").replace("\"title\":\"Welcome\"", "\"message\":\"Welcome\"")
        activity.navigator!!.navigate(R.id.to_fragment_home, bundleOf("nav_doc" to ObjectMapperFactory.getMapper().readValue(
            """{"id":"home","ds":{"type":"enum","source":[$reply]}}""", NavDoc::class.java), "is_home" to true))
        val button = { activity.window.decorView.findViewWithTag<TextView>("LoadMoreInnerBlocks") }
        idle { button()?.text?.toString() == "Earlier replies" }
        val before = hiddenLookupStops()
        button().performClick()
        idle { hiddenLookupStops() > before }
        assertEquals("Earlier replies", button().text.toString())
    }

    /** A topic that reloads on blocks:insert/remove takes a reply posted as an in-app notification and drops a removed one. */
    @Test
    fun repliesAreInsertedAndRemovedByInAppNotifications() {
        val activity = ActivationScreens.openHome()
        val home = ObjectMapperFactory.getMapper().readValue("""{"id":"home","ds":{"type":"enum","source":[${withReply.replace(
            ""","data":""", ""","reload_on":{"in_app_notifications":["blocks:insert","blocks:remove"]},"data":""")}]}}""", NavDoc::class.java)
        activity.navigator!!.navigate(R.id.to_fragment_home, bundleOf("nav_doc" to home, "is_home" to true))
        val replies = { activity.findViewById<ViewGroup>(R.id.llInnerBlocks)?.let { inner ->
            (0 until inner.childCount).mapNotNull { inner.getChildAt(it).findViewById<TextView>(R.id.tvComment)?.text?.toString() } } }
        idle { replies() == listOf("First") }
        val post = { notice: String -> AppDependencies.localBroadcaster.sendBroadcast(Intent("com.prirero.android.EXECUTE_PRIRERO_FUNCTION")
            .putExtra("target", "prirero://postnotification?$notice")); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) }

        // A reply already shown (one with an action button) is not added again when its insert comes twice.
        val insert = """{"name":"blocks:insert","data":{"target":"t1","block":{"block_type":"block_feed_reply","id":"r2","data":
            {"content":{"message":"Second"},"actions":{"left_actions":[{"label":"Like","action":{"path":"feed/like"}}]}}}}}"""
        post(insert)
        post(insert)
        idle { replies() == listOf("First", "Second") }
        assertEquals(listOf("First", "Second"), replies())

        post("""{"name":"blocks:remove","data":{"target":"r1"}}""")
        idle { replies() == listOf("Second") }
        assertEquals(listOf("Second"), replies())
    }

    /** A reply's own replies alike (no id, the same content: the same computed id) each keep their view when the home's blocks reload. */
    @Test
    fun aReloadKeepsBothOfTwoLikeRepliesOfAReply() {
        val activity = ActivationScreens.openHome()
        val like = """{"block_type":"block_feed_reply","data":{"content":{"message":"+1"},"actions":{}}}"""
        val home = ObjectMapperFactory.getMapper().readValue("""{"id":"home","ds":{"type":"enum","reload_triggers":{"fp_types":["post"]},"source":[
            {"block_type":"block_feed_reply","id":"r1","data":{"content":{"message":"First","inline_blocks":[$like,$like]},"actions":{}}}]}}""",
            NavDoc::class.java)
        activity.navigator!!.navigate(R.id.to_fragment_home, bundleOf("nav_doc" to home, "is_home" to true))
        val likes = { activity.findViewById<ViewGroup>(R.id.llInnerBlocks)?.let { inner ->
            (0 until inner.childCount).count { inner.getChildAt(it).findViewById<TextView>(R.id.tvComment)?.text?.toString() == "+1" } } }
        idle { likes() == 2 }

        AppDependencies.localBroadcaster.sendBroadcast(DocumentChangedIntent("post", mapOf("_id" to "p1")))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        assertEquals(2, likes())
    }

    /** A reply's own reply edited (its id kept) shows its new text when the home's blocks reload, as the reply itself does. */
    @Test
    fun aReloadShowsTheNewTextOfAReplysEditedReply() {
        val activity = ActivationScreens.openHome()
        val source = { text: String -> """[{"block_type":"block_feed_reply","id":"r1","data":{"content":{"message":"First","inline_blocks":[
            {"block_type":"block_feed_reply","id":"r2","data":{"content":{"message":"$text"},"actions":{}}}]},"actions":{}}}]""" }
        val home = ObjectMapperFactory.getMapper().readValue("""{"id":"home","ds":{"type":"enum","reload_triggers":{"fp_types":["post"]},
            "source":${source("Thanks")}}}""", NavDoc::class.java)
        activity.navigator!!.navigate(R.id.to_fragment_home, bundleOf("nav_doc" to home, "is_home" to true))
        val replies = { activity.findViewById<ViewGroup>(R.id.llInnerBlocks)?.let { inner ->
            (0 until inner.childCount).mapNotNull { inner.getChildAt(it).findViewById<TextView>(R.id.tvComment)?.text?.toString() } } }
        idle { replies() == listOf("Thanks") }

        home.dataSource.source = ObjectMapperFactory.getMapper().readValue(source("Thanks, see you there"), List::class.java)
        AppDependencies.localBroadcaster.sendBroadcast(DocumentChangedIntent("post", mapOf("_id" to "p1")))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        idle { replies() == listOf("Thanks, see you there") }
        assertEquals(listOf("Thanks, see you there"), replies())
    }

    /** In a contrast-mode event a reply takes the background colour the block types' contrast colours give it (BlockContrastColors: the first). */
    @Test
    fun aReplyInAContrastEventTakesTheFirstBackgroundColour() {
        val activity = ActivationScreens.openHome(PrireRoEvent(eid = "fair", pid = "p1", appEIDPID = "fair-p1", authKey = "k-p1",
            theme = mapOf("appearance" to "dark", "backgroundColor1" to "#101010", "backgroundColor2" to "#202020")))
        val home = ObjectMapperFactory.getMapper().readValue("""{"id":"home","ds":{"type":"enum","source":[$withReply]}}""", NavDoc::class.java)
        activity.navigator!!.navigate(R.id.to_fragment_home, bundleOf("nav_doc" to home, "is_home" to true))
        val reply = { activity.findViewById<ViewGroup>(R.id.llInnerBlocks)?.let { inner ->
            (0 until inner.childCount).map { inner.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.tvComment) != null } } }
        idle { reply() != null }
        assertEquals(android.graphics.Color.parseColor("#101010"), (reply()!!.background as android.graphics.drawable.ColorDrawable).color)
    }

    /** A reply's author without a photo shows their initials: a name that begins beyond the basic plane (𠮷, of the surname 𠮷田) keeps that character whole. */
    @Test
    fun aReplysInitialsKeepACharacterBeyondTheBasicPlaneWhole() {
        val event = PrireRoEvent(eid = "expo2024", pid = "p100", appEIDPID = "expo2024-p100", authKey = "k-p100")
        val activity = ActivationScreens.openHome(event)
        AppDependencies.spanEventMapper.event = event
        val reply = withReply.replace(""""content":{"message":"First"}""", """"content":{"title":"𠮷田 花子","avatar_url":"https://cdn.example/icon.nophoto/file.png","message":"First"}""")
        val home = ObjectMapperFactory.getMapper().readValue("""{"id":"home","ds":{"type":"enum","source":[$reply]}}""", NavDoc::class.java)
        activity.navigator!!.navigate(R.id.to_fragment_home, bundleOf("nav_doc" to home, "is_home" to true))
        val avatar = { activity.findViewById<ViewGroup>(R.id.llInnerBlocks)?.findViewById<View>(R.id.ivProfile) }
        idle { avatar()?.background != null }
        val canvas = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(96, 96, android.graphics.Bitmap.Config.ARGB_8888))
        avatar()!!.background.apply { setBounds(0, 0, 96, 96) }.draw(canvas)
        assertEquals("𠮷花", shadowOf(canvas).getDrawnTextEvent(0).text)
    }

    /** How many app scripts have stopped at AppScriptsExecutor's hidden URL lookup so far. */
    private fun hiddenLookupStops() = org.robolectric.shadows.ShadowLog.getLogs().count { "hidden class table is empty" in "${it.msg} ${it.throwable}" }

    /** A PrireRoActivity runs the broadcast function: openNav stops at its hidden-string block. */
    private fun idleUntilTheFunctionStops() {
        val stop = assertThrows(StringIndexOutOfBoundsException::class.java) { idle { false } }
        assertTrue(stop.stackTrace.any { it.className.endsWith("OpenNavFunction") && it.methodName == "execute" })
    }
}
