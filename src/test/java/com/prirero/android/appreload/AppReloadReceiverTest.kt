/*
 * Checks that a receiver registered with AppReloadFilter gets only the broadcasts named in its
 * ReloadTriggers, and that the handler batches what it gets. Document changes and notification
 * data sent together reach onDocumentChanged and onNotificationData once, after the main looper
 * has advanced two seconds. The handler appends what it receives to two lists, which the
 * assertions read.
 */
package com.prirero.android.appreload

import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.robolectric.RuntimeEnvironment
import com.prirero.android.appreload.intents.DocumentChangedIntent
import com.prirero.android.appreload.intents.InAppNotificationIntent
import com.prirero.android.utils.ReloadTriggers
import java.time.Duration
import o.DelayedUpdateHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppReloadReceiverTest {

    /**
     * Each element is one delivery, so a single batched delivery shows up as one inner list.
     */
    private val changed = ArrayList<List<HashMap<String, Any>>>()
    private val notices = ArrayList<Map<String, ArrayList<HashMap<String, Any>>>>()

    private val receiver = object : DelayedUpdateHandler() {
        override fun onDocumentChanged(list: List<HashMap<String, Any>>) { changed += list }
        override fun onNotify() {}
        override fun onNotificationData(map: Map<String, ArrayList<HashMap<String, Any>>>) { notices += HashMap(map) }
    }

    @Test
    fun onlyTriggersGetThrough_andChangesWithinTheDelayArriveTogether() {
        val broadcaster = LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication())
        // Only mail documents and poll_open notifications are triggers. The note change sent below
        // matches neither, so it is dropped.
        val triggers = ReloadTriggers(mapOf("fp_types" to listOf("mail"), "in_app_notifications" to listOf("poll_open")))
        broadcaster.registerReceiver(receiver, AppReloadFilter(triggers))

        broadcaster.sendBroadcast(DocumentChangedIntent("mail", mapOf("_id" to "m1", "fp_type" to "mail")))
        broadcaster.sendBroadcast(DocumentChangedIntent("note", mapOf("_id" to "n1", "fp_type" to "note")))
        broadcaster.sendBroadcast(DocumentChangedIntent("mail", mapOf("_id" to "m2", "fp_type" to "mail")))
        broadcaster.sendBroadcast(InAppNotificationIntent("poll_open", mapOf("poll" to "7")))
        // idle runs only what is due now. The batched delivery is still waiting for its delay, so
        // nothing has arrived yet.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(changed.isEmpty()) // nothing before the delay
        // Advances the looper's clock by two seconds, past the delay, which runs the pending
        // delivery.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        // One delivery after the delay: both mail changes, not the note; the notice under its name.
        assertEquals(listOf(listOf("m1", "m2")), changed.map { list -> list.map { it["_id"] } })
        // The notice's extras arrive as a list under their trigger name: here one map, with poll
        // set to 7.
        assertEquals(listOf(mapOf("poll_open" to listOf(hashMapOf<String, Any>("poll" to "7")))), notices)
    }}
