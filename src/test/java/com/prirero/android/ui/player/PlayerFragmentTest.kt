package com.prirero.android.ui.player

import android.content.pm.ActivityInfo
import androidx.fragment.app.FragmentActivity
import com.honda.hondaevents.R
import app.VideoPlayerView
import com.google.android.exoplayer2.ui.PlayerView
import o.NdkCrashLogRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlayerFragmentTest {

    @Test
    fun playsTheArgumentUrlOnTheSharedPlayerAndResetsItWhenClosed() {
        val url = "http://127.0.0.1:9/streams/keynote.mp4"
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = PlayerFragment().apply { arguments = PlayerFragment.playerArgs(url, "Keynote", true) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val writer = NdkCrashLogRepository.requireWriter()
        assertTrue(fragment.view is VideoPlayerView)
        assertEquals(url, writer.mediaUrl)
        assertEquals(url, writer.player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(writer.listeners.contains(fragment.view as VideoPlayerView))

        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        assertNull(writer.mediaUrl)
    }

    @Test
    fun afterARotationTheScreenShowsThePlayerThatPlays() {
        val url = "http://127.0.0.1:9/streams/keynote.mp4"
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fragment = PlayerFragment().apply { arguments = PlayerFragment.playerArgs(url, "Keynote", true) }
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // the fullscreen button turns the screen: the activity is made anew, the old screen resets the player
        controller.recreate()
        val restored = controller.get().supportFragmentManager.fragments.single() as PlayerFragment
        val writer = NdkCrashLogRepository.requireWriter()
        assertEquals(url, writer.mediaUrl)
        assertSame(writer.player, ((restored.view as VideoPlayerView).getChildAt(0) as PlayerView).player)
    }

    /** The controls: mute silences the shared player, subtitles show and hide, fullscreen turns the screen. */
    @Test
    fun theControlsMuteShowSubtitlesAndTurnTheScreen() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = PlayerFragment().apply { arguments = PlayerFragment.playerArgs("http://127.0.0.1:9/v.mp4", null, true) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val view = fragment.requireView()
        val writer = NdkCrashLogRepository.requireWriter()

        view.findViewById<android.view.View>(R.id.exo_mute)!!.performClick()
        assertEquals(0f, writer.player.volume)
        assertTrue(view.findViewById<android.view.View>(R.id.exo_mute)!!.isSelected)

        val subtitles = view.findViewById<android.view.View>(R.id.exo_subtitles)!!
        assertEquals(android.view.View.GONE, subtitles.visibility)
        view.findViewById<android.view.View>(R.id.controls_subtitles_button)!!.performClick()
        assertEquals(android.view.View.VISIBLE, subtitles.visibility)

        view.findViewById<android.view.View>(R.id.controls_fullscreen_button)!!.performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.requestedOrientation)
    }

    @Test(expected = IllegalStateException::class)
    fun anRtspUrlIsNotPlayable() {
        NdkCrashLogRepository.requireWriter().play("rtsp://127.0.0.1/live")
    }
}
