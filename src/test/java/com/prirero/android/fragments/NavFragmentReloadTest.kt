package com.prirero.android.fragments

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.prirero.android.appreload.intents.DocumentChangedIntent
import com.prirero.android.models.navdoc.NavDoc
import com.prirero.android.utils.ReloadTriggers
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NavFragmentReloadTest {

    class MailScreen : NavFragment<NavDoc, Any>() {
        var reloads = 0
        override fun getReloadTriggers() = ReloadTriggers(mapOf("fp_types" to listOf("mail")))
        override fun onReloadTriggered() { reloads++ }
    }

    @Test
    fun startedScreenReloadsOnItsTriggersOnly() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = MailScreen()
        activity.supportFragmentManager.beginTransaction().add(screen, "mail").commitNow()
        val broadcaster = LocalBroadcastManager.getInstance(activity)

        broadcaster.sendBroadcast(DocumentChangedIntent("mail", mapOf("_id" to "m1")))
        broadcaster.sendBroadcast(DocumentChangedIntent("note", mapOf("_id" to "n1")))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(1, screen.reloads)

        activity.supportFragmentManager.beginTransaction().remove(screen).commitNow()
        broadcaster.sendBroadcast(DocumentChangedIntent("mail", mapOf("_id" to "m2")))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(1, screen.reloads)
    }
}
