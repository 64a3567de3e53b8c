/*
 * Exercises the player screen under Robolectric against the one player object that
 * NdkCrashLogRepository.requireWriter() hands out, whose mediaUrl, player and listeners the tests
 * read after each step. The screen tests build a PlayerFragment from its createArguments bundle,
 * drive it by clicks, removal, recreation or lifecycle moves, then check the writer's URL,
 * position, volume and which PlayerView holds its player. The writer is shared across tests, so a
 * test can meet state an earlier test left behind. The last tests call the writer's play and
 * releasePlayer directly, with no screen.
 */
package com.prirero.android.ui.player

import android.content.pm.ActivityInfo
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.honda.hondaevents.R
import app.VideoPlayerView
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.BaseMediaSource
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.google.android.exoplayer2.source.MediaPeriod
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.SinglePeriodTimeline
import com.google.android.exoplayer2.upstream.Allocator
import com.google.android.exoplayer2.upstream.TransferListener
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
import org.robolectric.Shadows.shadowOf
import testsupport.ActivationScreens
import testsupport.ActivationScreens.idle
import testsupport.ActivationScreens.screen
import java.time.Duration

/**
 * The runner supplies the Android framework and a paused main looper, which the tests advance
 * themselves through shadowOf(Looper.getMainLooper()).
 */
@RunWith(RobolectricTestRunner::class)
class PlayerFragmentTest {

    /**
     * Opens the screen through the app's navigator rather than a hand-made transaction, so the
     * route and argument bundle are the ones the app itself uses.
     */
    @Test
    fun playsTheArgumentUrlOnTheSharedPlayerAndResetsItWhenClosed() {
        // A loopback URL: the assertions here compare URL strings and player fields only, so no
        // media has to arrive.
        val url = "http://127.0.0.1:9/streams/keynote.mp4"
        val activity = ActivationScreens.start()
        // as a feed reply's video opens it (FeedHelper.java:180)
        activity.navigator!!.navigate(R.id.to_fragment_player, PlayerFragment.createArguments(url, "Keynote", true))
        // The navigation does not finish synchronously, so screen() is read only once it has
        // become a PlayerFragment.
        idle { activity.screen() is PlayerFragment }
        val fragment = activity.screen()

        val writer = NdkCrashLogRepository.requireWriter()
        assertTrue(fragment.view is VideoPlayerView)
        assertEquals(url, writer.mediaUrl)
        // Checks that the URL reached the player's current MediaItem, not just the writer's field.
        assertEquals(url, writer.player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(writer.listeners.contains(fragment.view as VideoPlayerView))

        // Back pops the player screen; afterwards the writer's mediaUrl must be null, so the
        // shared player no longer holds the keynote.
        activity.onBackPressedDispatcher.onBackPressed()
        idle { activity.screen() !is PlayerFragment }
        assertNull(writer.mediaUrl)
    }

    /** Closed and opened again (another reply's video), the screen shows the player that plays (the closed one released its own). */
    @Test
    fun openedAgainTheScreenShowsThePlayerThatPlays() {
        // A bare FragmentActivity hosts the fragment in android.R.id.content, bypassing the app's
        // navigation; setup() takes it to resumed.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // open builds a fresh fragment for a URL with no title and commits it with commitNow, so
        // its view exists when the lambda returns.
        val open = { url: String -> PlayerFragment().apply { arguments = PlayerFragment.createArguments(url, null, true) }
            .also { activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() } }
        val first = open("http://127.0.0.1:9/streams/keynote.mp4")
        // Removing the first fragment before adding the second mirrors closing one video and
        // opening another in the same activity.
        activity.supportFragmentManager.beginTransaction().remove(first).commitNow()
        val again = open("http://127.0.0.1:9/streams/closing.mp4")
        val writer = NdkCrashLogRepository.requireWriter()
        assertEquals("http://127.0.0.1:9/streams/closing.mp4", writer.mediaUrl)
        // The new screen's PlayerView, the VideoPlayerView's first child, must hold the writer's
        // current player object; a reference kept from before the release would fail assertSame.
        assertSame(writer.player, ((again.view as VideoPlayerView).getChildAt(0) as PlayerView).player)
    }

    /** The fullscreen button turns the screen, which makes the activity anew: the video goes on where it was, still muted, its subtitles still shown. */
    @Test
    fun turnedTheVideoGoesOnWhereItWasStillMuted() {
        val url = "http://127.0.0.1:9/streams/keynote.mp4"
        // The controller is kept, not just the activity, because recreate() is needed later.
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fragment = PlayerFragment().apply { arguments = PlayerFragment.createArguments(url, "Keynote", true) }
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val writer = NdkCrashLogRepository.requireWriter()
        // Mute, subtitles on, then a seek to 5000 ms: three pieces of state that must all survive
        // recreation.
        fragment.requireView().findViewById<android.view.View>(R.id.exo_mute)!!.performClick()
        fragment.requireView().findViewById<android.view.View>(R.id.controls_subtitles_button)!!.performClick()
        writer.player.seekTo(5_000)

        // recreate destroys and rebuilds the activity from saved state; the fragment manager
        // restores the fragment, so the test finds it with single() instead of adding one.
        controller.recreate()
        val restored = controller.get().supportFragmentManager.fragments.single() as PlayerFragment
        assertEquals(url, writer.mediaUrl)
        assertEquals(5_000, writer.player.currentPosition)
        // Volume and position are read from the shared player, while the mute button's selected
        // state and subtitle visibility come from the restored view, so both sides must carry the
        // state over.
        assertEquals(0f, writer.player.volume)
        assertTrue(restored.requireView().findViewById<android.view.View>(R.id.exo_mute)!!.isSelected)
        assertEquals(android.view.View.VISIBLE, restored.requireView().findViewById<android.view.View>(R.id.exo_subtitles)!!.visibility)
    }

    /** The controls: mute silences the shared player, subtitles show and hide, fullscreen turns the screen until the screen is left. */
    @Test
    fun theControlsMuteShowSubtitlesAndTurnTheScreen() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = PlayerFragment().apply { arguments = PlayerFragment.createArguments("http://127.0.0.1:9/v.mp4", null, true) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val view = fragment.requireView()
        val writer = NdkCrashLogRepository.requireWriter()

        view.findViewById<android.view.View>(R.id.exo_mute)!!.performClick()
        assertEquals(0f, writer.player.volume)
        assertTrue(view.findViewById<android.view.View>(R.id.exo_mute)!!.isSelected)

        val subtitles = view.findViewById<android.view.View>(R.id.exo_subtitles)!!
        // Subtitles start GONE; one click on the button makes them VISIBLE.
        assertEquals(android.view.View.GONE, subtitles.visibility)
        view.findViewById<android.view.View>(R.id.controls_subtitles_button)!!.performClick()
        assertEquals(android.view.View.VISIBLE, subtitles.visibility)

        view.findViewById<android.view.View>(R.id.controls_fullscreen_button)!!.performClick()
        // Fullscreen locks the hosting activity itself to sensor landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.requestedOrientation)
        // leaving the screen leaves the screen below free to turn
        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        // Once the fragment is removed, the orientation must be back to UNSPECIFIED, so its
        // teardown undoes the lock.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.requestedOrientation)
    }

    /** Back from the background (ComponentManager.onStop resets the shared player), the video plays again on the screen's player. */
    @Test
    fun backFromTheBackgroundTheVideoPlaysAgain() {
        val url = "http://127.0.0.1:9/streams/keynote.mp4"
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fragment = PlayerFragment().apply { arguments = PlayerFragment.createArguments(url, "Keynote", true) }
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val writer = NdkCrashLogRepository.requireWriter()

        // Pause and stop send the activity to the background; one second of looper time lets work
        // posted by the stop run before mediaUrl is checked.
        controller.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNull(writer.mediaUrl)
        // Returning to the foreground must make the screen play its URL again, with playWhenReady
        // set and the player attached to its own PlayerView.
        controller.restart().start().resume()
        assertEquals(url, writer.mediaUrl)
        assertEquals(url, writer.player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(writer.player.playWhenReady)
        assertSame(writer.player, ((fragment.view as VideoPlayerView).getChildAt(0) as PlayerView).player)
    }

    /** Released and played again with the same URL, the video loads on a new player. */
    @Test
    fun playedAgainAfterReleaseTheSameUrlLoads() {
        val url = "http://127.0.0.1:9/streams/keynote.mp4"
        val writer = NdkCrashLogRepository.requireWriter()
        writer.play(url)
        writer.releasePlayer()
        writer.play(url)
        // STATE_BUFFERING rather than STATE_IDLE shows that the player after the release was given
        // the media and prepared.
        assertEquals(Player.STATE_BUFFERING, writer.player.playbackState)
    }

    /** A new URL played from a start position starts there. */
    @Test
    fun aNewUrlStartsAtTheGivenPosition() {
        val writer = NdkCrashLogRepository.requireWriter()
        // The second argument is the start position in milliseconds; currentPosition reads 5000
        // straight away, before any media loads.
        writer.play("http://127.0.0.1:9/streams/keynote.mp4", 5_000)
        assertEquals(5_000, writer.player.currentPosition)
    }

    /** A live stream (60 s window, live edge at 50 s) that has fallen behind its window at 5 s plays again from the live edge. */
    @Test
    fun behindTheLiveWindowTheStreamRejoinsTheLiveEdge() {
        // Drives the writer's player directly with a hand-built source and releases it at the end.
        val player = NdkCrashLogRepository.requireWriter().player
        var failed = false
        // the shared player may still report an earlier test's failed stream
        player.addListener(object : Player.Listener { override fun onPlayerError(error: PlaybackException) { failed = failed || error.cause is BehindLiveWindowException } })
        // The source publishes its timeline as soon as it is prepared and hands out periods that
        // fail to prepare.
        player.setMediaSource(object : BaseMediaSource() {
            override fun getMediaItem() = MediaItem.fromUri("http://127.0.0.1:9/streams/live.m3u8")
            override fun prepareSourceInternal(transferListener: TransferListener?) =
                refreshSourceInfo(SinglePeriodTimeline(60_000_000, 60_000_000, 0, 50_000_000, true, true, false, null, mediaItem))
            override fun maybeThrowSourceInfoRefreshError() {}
            // the server's segments at the stale position are gone
            override fun createPeriod(id: MediaSource.MediaPeriodId, allocator: Allocator, startPositionUs: Long) =
                java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MediaPeriod::class.java)) { _, method, _ ->
                    if (method.name == "maybeThrowPrepareError") throw BehindLiveWindowException()
                    if (method.returnType == java.lang.Long.TYPE) 0L else if (method.returnType == java.lang.Boolean.TYPE) false else null
                } as MediaPeriod
            override fun releasePeriod(mediaPeriod: MediaPeriod) {}
            override fun releaseSourceInternal() {}
        })
        // Seeking to 5 s before prepare makes the first period start at the stale position.
        player.seekTo(5_000)
        player.prepare()
        // Up to 300 steps of 10 ms, about 3 s of looper time, with no further idling once the
        // error has been seen.
        repeat(300) { if (!failed) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)) }
        assertTrue(failed)
        // After the error the position is expected at the window's default start, 50,000 ms.
        assertEquals(50_000, player.currentPosition)
        player.release()
    }

    /**
     * The test passes only if play throws IllegalStateException for the RTSP URL.
     */
    @Test(expected = IllegalStateException::class)
    fun anRtspUrlIsNotPlayable() {
        NdkCrashLogRepository.requireWriter().play("rtsp://127.0.0.1/live")
    }
}
