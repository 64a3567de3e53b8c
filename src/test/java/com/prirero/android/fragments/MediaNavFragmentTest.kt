package com.prirero.android.fragments

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.fasterxml.jackson.databind.ObjectMapper
import com.prirero.android.models.navdoc.MediaNavDoc
import o.NdkCrashLogRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MediaNavFragmentTest {

    @Test
    fun thePlayIconPlaysTheNavsMediaOnTheSharedPlayer() {
        val url = "http://127.0.0.1:9/media/intro.mp4"
        val navDoc = ObjectMapper().readValue("""{"id":"intro","title":"Intro","url":"$url"}""", MediaNavDoc::class.java)
        val fragment = MediaNavFragment().apply { arguments = android.os.Bundle().apply { putSerializable(NavFragment.ARG_NAV_DOC, navDoc) } }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val binding = fragment.navView!!
        assertEquals("Intro", binding.mediaTitle.text.toString())
        binding.iconPlay.performClick()
        val writer = NdkCrashLogRepository.requireWriter()
        assertEquals(url, writer.mediaUrl)
        assertSame(writer.player, binding.playerView.player)
        assertEquals(View.GONE, binding.iconPlay.visibility)

        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        assertNull(writer.mediaUrl)
    }
}
