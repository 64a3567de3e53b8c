package com.prirero.android.helpers

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import com.honda.hondaevents.R
import com.prirero.android.PrireRoActivity
import com.prirero.android.models.navdoc.NavDoc
import com.prirero.android.utils.ObjectMapperFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import testsupport.ActivationScreens
import testsupport.serverWithImage
import testsupport.ActivationScreens.idle

@RunWith(RobolectricTestRunner::class)
class FeedLinksTest {

    /** A home whose one block is a reply by Bea Lee with this [content]. */
    private fun replyOnTheHome(vararg content: Pair<String, Any>, actions: Map<String, Any> = emptyMap()): PrireRoActivity {
        val activity = ActivationScreens.start(settle = false)
        val home = ObjectMapperFactory.getMapper().convertValue(mapOf("id" to "feed", "ds" to mapOf("type" to "enum", "source" to listOf(
            mapOf("block_type" to "block_feed_reply", "id" to "r1", "data" to mapOf("content" to mapOf("title" to "Bea Lee", *content),
                "actions" to actions))))), NavDoc::class.java)
        activity.navigator!!.navigate(R.id.to_fragment_home, bundleOf("nav_doc" to home))
        return activity
    }

    /** A reply's message shows its web address as a link (FeedHelper.applyLinks); a tap opens it in a custom tab. */
    @Test
    fun aLinkInAReplyOpensInACustomTab() {
        val activity = replyOnTheHome("message" to "The map: https://expo.example/map")
        val comment = { activity.findViewById<TextView>(R.id.tvComment) }
        idle { !(comment()?.text as? Spanned)?.getSpans(0, 1000, URLSpan::class.java).isNullOrEmpty() }

        val link = (comment()!!.text as Spanned).getSpans(0, comment()!!.text.length, URLSpan::class.java).single()
        assertEquals("https://expo.example/map", link.url)
        link.onClick(comment()!!)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("https://expo.example/map", shadowOf(activity).nextStartedActivity?.dataString)
    }

    /** A topic's message links its web address as a reply's does (its content.links and actions.links were read by nothing); a tap opens it in a custom tab. */
    @Test
    fun aLinkInATopicOpensInACustomTab() {
        val activity = ActivationScreens.start(settle = false)
        val home = ObjectMapperFactory.getMapper().convertValue(mapOf("id" to "feed", "ds" to mapOf("type" to "enum", "source" to listOf(
            mapOf("block_type" to "block_feed_topic", "id" to "t1", "data" to mapOf("content" to mapOf("title" to "Welcome",
                "message" to "The map: https://expo.example/map"), "actions" to emptyMap<String, Any>()))))), NavDoc::class.java)
        activity.navigator!!.navigate(R.id.to_fragment_home, bundleOf("nav_doc" to home))
        val message = { activity.findViewById<TextView>(R.id.tvDescription) }
        idle { message()?.text?.isNotEmpty() == true }

        val link = (message()!!.text as? Spanned)?.getSpans(0, message()!!.text.length, URLSpan::class.java)?.singleOrNull()
        assertEquals("https://expo.example/map", link?.url)
        link!!.onClick(message()!!)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("https://expo.example/map", shadowOf(activity).nextStartedActivity?.dataString)
    }

    /** A reply with a video shows the play icon; a tap on its image opens the video in the player screen. */
    @Test
    fun aReplysVideoOpensInThePlayer() {
        val activity = replyOnTheHome("video_url" to "https://expo.example/keynote.mp4")
        idle { activity.findViewById<View>(R.id.playFullScreenVideo)?.visibility == View.VISIBLE }
        assertNotNull("the play icon shows an image", activity.findViewById<ImageView>(R.id.playFullScreenVideo)!!.drawable)

        activity.findViewById<View>(R.id.rlImage)!!.performClick()
        idle { activity.navigator!!.currentDestination!!.id == R.id.fragment_player }

        assertEquals(R.id.fragment_player, activity.navigator!!.currentDestination!!.id)
        assertEquals("https://expo.example/keynote.mp4", activity.navigator!!.currentBackStackEntry!!.arguments!!.getString("url"))
    }

    /** A reply's image (from the server stand-in's event files) opens full screen on a tap, as the Compose feed's (FeedImageTapAction). */
    @Test
    fun aReplysImageOpensFullScreen() {
        val server = serverWithImage("stage.png")
        val image = "${server.baseUrl}api/v1/files/expo2024/stage.png"
        val activity = replyOnTheHome("image_url" to image)
        val shown = { activity.findViewById<ImageView>(R.id.ivCommentImage)?.takeIf { it.hasOnClickListeners() } }
        idle { shown() != null }
        server.stop()

        shown()!!.performClick()
        idle { activity.navigator!!.currentDestination!!.id == R.id.fragment_fullscreen_image }
        assertEquals(R.id.fragment_fullscreen_image, activity.navigator!!.currentDestination!!.id)
        assertEquals(image, activity.navigator!!.currentBackStackEntry!!.arguments!!.getString("image_url"))
    }

    /** A mention in a reply (content.links) runs the reply's links script with the mention's metadata, also when the script has no params. */
    @Test
    fun aMentionInAReplyRunsTheLinksScript() {
        val activity = replyOnTheHome("message" to "@Ann see you", "links" to listOf(mapOf("start_index" to 0, "length" to 4,
            "metadata" to mapOf("pid" to "p2"))), actions = mapOf("links" to mapOf("path" to "feed/open-mention")))
        val comment = { activity.findViewById<TextView>(R.id.tvComment) }
        idle { !(comment()?.text as? Spanned)?.getSpans(0, 4, ClickableSpan::class.java).isNullOrEmpty() }

        (comment()!!.text as Spanned).getSpans(0, 4, ClickableSpan::class.java).single().onClick(comment()!!)
        // with no event open the script is refused before its hidden URL (AppScriptsExecutor.kt:127)
        idle { ShadowLog.getLogs().any { it.msg.orEmpty().startsWith("Unable to run app script feed/open-mention") } }
        assertTrue(ShadowLog.getLogs().any { it.msg.orEmpty().startsWith("Unable to run app script feed/open-mention") })
    }
}
