package o

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Looper
import app.AppDependencies
import com.google.firebase.messaging.RemoteMessage
import com.prirero.android.domain.data.model.PrireRoEvent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.ActivationScreens

/** Pushes that run prirero:// functions or live app scripts (FcmMessageService → FunctionPushHandler / LiveAppScriptPushHandler). */
@RunWith(RobolectricTestRunner::class)
class FunctionPushTest {
    private val context = RuntimeEnvironment.getApplication()
    private val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private fun push(vararg data: Pair<String, String>) = Robolectric.buildService(FcmMessageService::class.java).get()
        .onMessageReceived(RemoteMessage.Builder("app@fcm").apply { data.forEach { addData(it.first, it.second) } }.build())

    /** Runs of the saved script polls/open: with the event open, each is refused at its hidden URL (AppScriptsExecutor.kt:127) and logged. */
    private fun scriptRuns() = org.robolectric.shadows.ShadowLog.getLogs().count { it.msg.orEmpty().startsWith("Unable to run app script polls/open") }

    @Test
    fun functionPushBroadcastsEachTargetToTheMainActivity() {
        val targets = mutableListOf<String?>()
        AppDependencies.localBroadcaster.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { targets.add(intent.getStringExtra("target")) }
        }, IntentFilter("com.prirero.android.EXECUTE_PRIRERO_FUNCTION"))

        push("events" to """["prirero://runscript?path=a","prirero://opennav?id=b"]""")
        // A value that is no JSON list is one target.
        push("events" to "prirero://reload")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("prirero://runscript?path=a", "prirero://opennav?id=b", "prirero://reload"), targets)
    }

    @Test
    fun liveScriptWaitsForItsEventAndItsNotificationGoesWhenTheEventOpens() {
        val event = PrireRoEvent(eid = "expo2024", pid = "p100", appEIDPID = "expo2024-p100")
        runBlocking { AppDependencies.requirePrireRoDb().prireRoDao().insertEvent(event) }
        val pending = AppDependencies.encryptedPreferences("legal_encrypted_shared_prefs")

        push("json_content" to """{"notification_type":"live_app_script","eid":"expo2024","pid":"p100",
            "data":{"app_script_info":{"path":"polls/open"},"non_active_event_message":{"title":"Poll","body":"Vote now"}}}""")
        ActivationScreens.idle { shadowOf(manager).allNotifications.isNotEmpty() }
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Vote now", notification.extras.getString("android.text"))
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals("expo2024", tap.getStringExtra("event_id"))
        assertTrue(tap.getBooleanExtra("live_interactivity", false))
        assertNotNull(pending.getString("expo2024-p100", null))

        // Opening the event runs the saved script (CancelNotificationCallback) and takes the notification away.
        runBlocking { AppDependencies.spanEventMapper.setEvent(event) }
        ActivationScreens.idle { shadowOf(manager).allNotifications.isEmpty() && scriptRuns() == 1 }
        assertEquals(1, scriptRuns())
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
        assertNull(pending.getString("expo2024-p100", null))

        // A script pushed for the open event is saved, then run and dropped at once (the tracker's collector ends
        // with this test, TestApp.onTerminate: hence here). The encrypted store writes through this file.
        // The saved entry goes before the notification does: the wait is for both.
        var writes = 0
        val counter = SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> writes++ }
        val file = context.getSharedPreferences("legal_encrypted_shared_prefs", Context.MODE_PRIVATE)
        file.registerOnSharedPreferenceChangeListener(counter)
        push("json_content" to """{"notification_type":"live_app_script","eid":"expo2024","pid":"p100",
            "data":{"app_script_info":{"path":"polls/open"},"non_active_event_message":{"title":"Poll","body":"Vote now"}}}""")
        ActivationScreens.idle { writes >= 2 && shadowOf(manager).allNotifications.isEmpty() && scriptRuns() == 2 }
        file.unregisterOnSharedPreferenceChangeListener(counter)
        assertEquals(2, scriptRuns())
        assertNull(pending.getString("expo2024-p100", null))
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
    }

    /** Tapped once the app's process has ended (no listener waits for its event), a live script's notification opens its event and runs the script saved for it. */
    @Test
    fun aLiveScriptsNotificationTappedInANewProcessRunsTheSavedScript() {
        val event = PrireRoEvent(eid = "expo2024", pid = "p100", appEIDPID = "expo2024-p100", authKey = "k-p100")
        runBlocking { AppDependencies.requirePrireRoDb().prireRoDao().insertEvent(event) }
        val pending = AppDependencies.encryptedPreferences("legal_encrypted_shared_prefs")
        // What the push left behind (SendNotificationCoroutine): the saved script and a notification whose tap carries live_interactivity.
        LiveAppScriptPushHandler.save(event, com.prirero.android.models.AppScriptInfo("polls/open"))
        val tap = Intent(context, com.prirero.android.PrireRoActivity::class.java)
            .putExtra("event_id", "expo2024").putExtra("person_id", "p100").putExtra("live_interactivity", true)
        testsupport.ActivationScreens.controller(tap)
        ActivationScreens.idle { pending.getString("expo2024-p100", null) == null && scriptRuns() == 1 }
        assertEquals(1, scriptRuns())
        assertNull(pending.getString("expo2024-p100", null))
        assertEquals("expo2024-p100", AppDependencies.spanEventMapper.prireRoEvent?.appEIDPID)
    }
}
