package o

import androidx.activity.ComponentActivity
import app.VideoPlayerView
import com.fasterxml.jackson.databind.node.MissingNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedVideoTest {

    /** The feed's first video post plays inline: on resume its player view takes the shared player with the video. */
    @Test
    fun firstVideoPostPlaysOnTheSharedPlayer() {
        fun post(id: String, video: String?) = CommentBlock(id, sequenceOf(Message("Keynote", imageUrl = null,
            videoUrl = video, videoId = "v-$id")), MissingNode.getInstance(), null, false, null)
        val url = "https://example.org/keynote.mp4"
        val state = HomeFeedUiState(false).copy(data = listOf(post("p1", null), post("p2", url), post("p3", url)))
        assertEquals("p2", playingPost(state))

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = VideoPlayerView(activity)
        activity.lifecycle.addObserver(FeedPlayerLifecycleObserver(true, view, url, FeedPlayerEventListener("v-p2") {}, "v-p2"))

        assertSame(NdkCrashLogRepository.requireWriter(), view.controller)
        assertEquals(url, view.controller!!.mediaUrl)
    }
}
