package com.prirero.android.helpers

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// Plain Application: under App, Datadog's fragment tracking stops at its tamper check (AcceptAllSupportFragments.kt:48).
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ShareHelperTest {

    @Test
    fun sharesTextItemsThroughTheChooser() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "f").commitNow()

        ShareHelper().shareExternal(fragment, mapOf(
            "title" to "Share",
            "data" to listOf(
                mapOf("type" to "text", "content" to "hello", "mime_type" to "text/plain"),
                mapOf("type" to "url", "content" to "https://example.org/page"),
            ),
        ))
        shadowOf(Looper.getMainLooper()).idle()

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, shared.action)
        assertEquals("hello\nhttps://example.org/page\n", shared.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("text/plain", shared.type)
    }
}
