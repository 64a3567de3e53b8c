package com.prirero.android.fragments

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.honda.hondaevents.R
import com.fasterxml.jackson.databind.ObjectMapper
import com.prirero.android.models.navdoc.MediaNavDoc
import o.NdkCrashLogRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.time.Duration
import testsupport.ActivationScreens
import testsupport.ActivationScreens.screen

@RunWith(RobolectricTestRunner::class)
class MediaNavFragmentTest {

    @Test
    fun thePlayIconPlaysTheNavsMediaOnTheSharedPlayer() {
        val url = "http://127.0.0.1:9/media/intro.mp4"
        val controller = ActivationScreens.controller().also { ActivationScreens.idle() }
        val navDoc = ObjectMapper().readValue("""{"id":"intro","title":"Intro","url":"$url"}""", MediaNavDoc::class.java)
        controller.get().navigator!!.navigate(R.id.to_fragment_media, bundleOf(NavFragment.ARG_NAV_DOC to navDoc))
        val shown = { ActivationScreens.run { controller.get().screen() } as? MediaNavFragment }
        ActivationScreens.idle { shown() != null }
        val fragment = shown()!!

        val binding = fragment.navView!!
        assertEquals("Intro", binding.mediaTitle.text.toString())
        // Before it plays, the title and the play icon lie apart (view bounds after layout), not drawn over each other, and the icon on the screen.
        binding.root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        binding.root.layout(0, 0, 480, 800)
        val (title, icon) = listOf(binding.mediaTitle, binding.iconPlay).map { android.graphics.Rect(it.left, it.top, it.right, it.bottom) }
        assertFalse("$title over $icon", title.isEmpty || icon.isEmpty || android.graphics.Rect.intersects(title, icon))
        assertTrue("$icon off the screen", android.graphics.Rect(0, 0, 480, 800).contains(icon))
        binding.iconPlay.performClick()
        val writer = NdkCrashLogRepository.requireWriter()
        assertEquals(url, writer.mediaUrl)
        assertSame(writer.player, binding.playerView.player)
        assertEquals(View.GONE, binding.iconPlay.visibility)

        // Turned while playing: the new screen goes on where it was.
        writer.player.seekTo(5_000)
        controller.recreate()
        ActivationScreens.idle { shown() != null }
        val turned = shown()!!
        assertEquals(5_000, writer.player.currentPosition)
        assertSame(writer.player, turned.navView!!.playerView.player)

        // Back from the background (ComponentManager.onStop resets the shared player): the play icon plays the media again.
        controller.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        controller.restart().start().resume()
        assertEquals(View.VISIBLE, turned.navView!!.iconPlay.visibility)
        turned.navView!!.iconPlay.performClick()
        assertEquals(url, writer.mediaUrl)
        assertSame(writer.player, turned.navView!!.playerView.player)

        controller.get().onBackPressedDispatcher.onBackPressed()
        ActivationScreens.idle { shown() == null }
        assertNull(writer.mediaUrl)
    }

    /** Left for another app while playing, the screen destroyed with its state saved (the shared player reset): made anew, it shows the play icon and plays nothing. */
    @Test
    fun madeAnewAfterLeavingWhilePlayingTheScreenShowsThePlayIcon() {
        val (controller, fragment) = mediaScreen("http://127.0.0.1:9/media/intro.mp4")
        fragment.navView!!.iconPlay.performClick()
        val saved = android.os.Bundle()
        controller.pause().stop().saveInstanceState(saved).destroy()
        val restored = Robolectric.buildActivity(FragmentActivity::class.java).setup(saved).get().supportFragmentManager.fragments.single() as MediaNavFragment
        assertEquals(listOf(View.VISIBLE, null), listOf(restored.navView!!.iconPlay.visibility, NdkCrashLogRepository.requireWriter().mediaUrl))
    }

    /** Before it plays, the play icon (white art, drawn for a feed video's thumbnail) shows on the screen's background beside it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun thePlayIconShowsOnTheScreensBackground() {
        val (controller, fragment) = mediaScreen("http://127.0.0.1:9/media/intro.mp4")
        shadowOf(Looper.getMainLooper()).idle()
        val root = controller.get().window.decorView
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
        val icon = fragment.navView!!.iconPlay
        val at = IntArray(2).also { icon.getLocationInWindow(it) }
        val background = shot.getPixel(root.width - 1, at[1])
        val apart = (0 until icon.width * icon.height).map { shot.getPixel(at[0] + it % icon.width, at[1] + it / icon.width) }
            .count { p -> listOf(16, 8, 0).any { Math.abs((p shr it and 255) - (background shr it and 255)) > 30 } }
        assertTrue("${icon.width}x${icon.height} icon, $apart pixels apart from the background ${Integer.toHexString(background)}", apart > 0)
    }

    /** The media nav screen of the media at [url] (titled Intro) on a bare activity. */
    private fun mediaScreen(url: String): Pair<ActivityController<FragmentActivity>, MediaNavFragment> {
        val navDoc = ObjectMapper().readValue("""{"id":"intro","title":"Intro","url":"$url"}""", MediaNavDoc::class.java)
        val fragment = MediaNavFragment().apply { arguments = android.os.Bundle().apply { putSerializable(NavFragment.ARG_NAV_DOC, navDoc) } }
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return controller to fragment
    }
}
