package com.prirero.android.fragments

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MediaNavFragmentTest {

    @Test
    fun thePlayIconPlaysTheNavsMediaOnTheSharedPlayer() {
        val url = "http://127.0.0.1:9/media/intro.mp4"
        val navDoc = ObjectMapper().readValue("""{"id":"intro","title":"Intro","url":"$url"}""", MediaNavDoc::class.java)
        val fragment = MediaNavFragment().apply { arguments = android.os.Bundle().apply { putSerializable(NavFragment.ARG_NAV_DOC, navDoc) } }
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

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
        val turned = controller.get().supportFragmentManager.fragments.single() as MediaNavFragment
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

        controller.get().supportFragmentManager.beginTransaction().remove(turned).commitNow()
        assertNull(writer.mediaUrl)
    }
}
