/*
 * Feeds the FCM message service pushes whose single data key, json_content, carries a JSON
 * notification, and checks what comes out. A display push for a stored event becomes a system
 * notification, which is read back from Robolectric's shadow NotificationManager. An in-app push
 * becomes a local broadcast. A push for an unknown event only leaves a log line. Tests seed the
 * Room DAO, open screens or send broadcasts through the AppDependencies singletons first, because
 * each push is matched against that shared state.
 */
package o

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import com.prirero.android.appreload.AppReloadIntents
import android.content.Context
import android.os.Looper
import app.AppDependencies
import com.google.firebase.messaging.RemoteMessage
import com.prirero.android.PrireRoActivity
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.services.gcm.content.MessageInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import testsupport.ActivationScreens

@RunWith(RobolectricTestRunner::class)
class FcmDisplayNotificationTest {
    /**
     * The Robolectric application; it also provides the notification service that the tests
     * inspect.
     */
    private val context = RuntimeEnvironment.getApplication()
    private val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Builds a new service instance on each call and hands it the message directly, so no FCM
     * delivery is involved; the JSON string goes in unchanged under json_content.
     */
    private fun push(json: String) = Robolectric.buildService(FcmMessageService::class.java).get()
        .onMessageReceived(RemoteMessage.Builder("app@fcm").addData("json_content", json).build())

    /**
     * Waits, through ActivationScreens.idle, until at least one notification is posted, then
     * returns them all. It returns on the first posted one, so callers that expect exactly one
     * check that with single or singleOrNull.
     */
    private fun waitForNotifications(): List<android.app.Notification> {
        ActivationScreens.idle { shadowOf(manager).allNotifications.isNotEmpty() }
        return shadowOf(manager).allNotifications
    }

    @Test
    fun chatPushPostsANotificationThatOpensTheEvent() {
        // The event must be in the database before the push; for an eid/pid pair with no stored
        // event, the push posts nothing (see the last test).
        runBlocking {
            AppDependencies.requirePrireRoDb().prireRoDao()
                .insertEvent(PrireRoEvent(eid = "expo2024", pid = "p100", appEIDPID = "expo2024-p100"))
        }
        push("""{"notification_type":"display_notification","eid":"expo2024","pid":"p100",
            "data":{"notification_id":"m1","message":{"title":"Anna","body":"See you at 10"},
            "notification_js_info":{"path":"chats/open-conversation"}}}""")

        // single() fails if zero or several notifications were posted.
        val notification = waitForNotifications().single()
        // android.text and android.title are the keys Notification uses for its body and title
        // extras, here taken from message.body and message.title.
        assertEquals("See you at 10", notification.extras.getString("android.text"))
        assertEquals("Anna", notification.extras.getString("android.title"))
        // savedIntent is the Intent wrapped by the notification's PendingIntent, i.e. what a tap
        // would start.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(PrireRoActivity::class.java.name, tap.component!!.className)
        assertEquals("com.prirero.android.notification", tap.action)
        assertEquals("expo2024", tap.getStringExtra("event_id"))
        assertEquals("p100", tap.getStringExtra("person_id"))
        // The whole message arrives as a serialized MessageInfo, whose title matches
        // message.title.
        assertEquals("Anna", (tap.getSerializableExtra("message_info") as MessageInfo).title)
    }

    /** A chat push the app would take in, for another installed event than the open one: the open event stays, the push's notification shows. */
    @Test
    fun chatPushForAnotherEventKeepsTheOpenEventAndPostsItsNotification() {
        // Only "fair" is stored, while openHome leaves expo2024 open, as the later assertions
        // show.
        runBlocking { AppDependencies.requirePrireRoDb().prireRoDao().insertEvent(PrireRoEvent(eid = "fair", pid = "p1", appEIDPID = "fair-p1")) }
        testsupport.ActivationScreens.openHome()
        push("""{"notification_type":"display_notification","eid":"fair","pid":"p1","data":{"notification_id":"m2",
            "message":{"title":"Bob","body":"Lunch at 12?"},"notification_js_info":{"path":"chats/open-conversation"},
            "handle_message_js_info":{"path":"chats/handle-new-message-from-push"}}}""")
        assertEquals("Lunch at 12?", waitForNotifications().single().extras.getString("android.text"))
        // The in-memory event is unchanged by the push.
        assertEquals("expo2024", AppDependencies.spanEventMapper.event.eid)
        // The stored active event is unchanged as well.
        assertEquals("expo2024", runBlocking { AppDependencies.requirePrireRoDb().prireRoDao().getActiveEvent() }!!.eid)
    }

    /** The open event's chat push while the app is in the background: no screen is there to take it in, its notification shows. */
    @Test
    fun chatPushForTheOpenEventInTheBackgroundPostsItsNotification() {
        runBlocking { AppDependencies.requirePrireRoDb().prireRoDao().insertEvent(PrireRoEvent(eid = "expo2024", pid = "p100", appEIDPID = "expo2024-p100", authKey = "k-p100")) }
        // Starts the activity with the event and person extras a notification tap would carry.
        val controller = testsupport.ActivationScreens.controller(Intent(context, PrireRoActivity::class.java)
            .putExtra("event_id", "expo2024").putExtra("person_id", "p100"))
        // Waits for home so that the event is open before the app goes to the background.
        testsupport.ActivationScreens.idle { controller.get().navigator?.currentDestination?.id == com.honda.hondaevents.R.id.fragment_home }
        // pause and stop move the activity out of the foreground before the push.
        controller.pause().stop()
        // Lets main-looper tasks queued for the next second run, so the stop has settled before
        // the push arrives.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        push("""{"notification_type":"display_notification","eid":"expo2024","pid":"p100","data":{"notification_id":"m5",
            "message":{"title":"Bob","body":"Lunch at 12?"},"notification_js_info":{"path":"chats/open-conversation"},
            "handle_message_js_info":{"path":"chats/handle-new-message-from-push"}}}""")
        // singleOrNull with ?. turns zero or several notifications into a failed equality with
        // null instead of an exception.
        assertEquals("Lunch at 12?", waitForNotifications().singleOrNull()?.extras?.getString("android.text"))
    }

    /** The open event's chat push with the app in the front on its home: no conversation screen is there to take it in, its notification shows. */
    @Test
    fun chatPushForTheOpenEventWithNoConversationShownPostsItsNotification() {
        testsupport.ActivationScreens.openHome()
        push("""{"notification_type":"display_notification","eid":"expo2024","pid":"p100","data":{"notification_id":"m6",
            "message":{"title":"Bob","body":"Lunch at 12?"},"notification_js_info":{"path":"chats/open-conversation"},
            "handle_message_js_info":{"path":"chats/handle-new-message-from-push"}}}""")
        assertEquals("Lunch at 12?", waitForNotifications().singleOrNull()?.extras?.getString("android.text"))
    }

    /** Logged out (prirero://logout), the event stays installed but is no longer open: a chat push for it posts its notification, as for any event not open. */
    @Test
    fun chatPushForALoggedOutEventPostsItsNotification() {
        val activity = testsupport.ActivationScreens.openHome()
        // The same broadcast action that function pushes use, with the logout target.
        AppDependencies.localBroadcaster.sendBroadcast(Intent("com.prirero.android.EXECUTE_PRIRERO_FUNCTION").putExtra("target", "prirero://logout"))
        // Reaching the event list shows that the logout has been handled before the push.
        testsupport.ActivationScreens.idle { activity.navigator?.currentDestination?.id == com.honda.hondaevents.R.id.fragment_event_list }
        push("""{"notification_type":"display_notification","eid":"expo2024","pid":"p100","data":{"notification_id":"m3",
            "message":{"title":"Bob","body":"Lunch at 12?"},"notification_js_info":{"path":"chats/open-conversation"},
            "handle_message_js_info":{"path":"chats/handle-new-message-from-push"}}}""")
        assertEquals("Lunch at 12?", waitForNotifications().singleOrNull()?.extras?.getString("android.text"))
        // The same in a new process (no event in memory): the push does not make the event active again.
        core.EventRepository::class.java.getDeclaredField("event").apply { isAccessible = true }.set(AppDependencies.spanEventMapper, null)
        // Without this, the next wait would return at once on the first push's notification.
        manager.cancelAll()
        push("""{"notification_type":"display_notification","eid":"expo2024","pid":"p100","data":{"notification_id":"m4",
            "message":{"title":"Bob","body":"Still there?"},"notification_js_info":{"path":"chats/open-conversation"},
            "handle_message_js_info":{"path":"chats/handle-new-message-from-push"}}}""")
        assertEquals("Still there?", waitForNotifications().singleOrNull()?.extras?.getString("android.text"))
        // The stored event is still not active after the push.
        assertEquals(null, runBlocking { AppDependencies.requirePrireRoDb().prireRoDao().getActiveEvent() })
    }

    @Test
    fun inAppPushReachesTheReceiversOfItsName() {
        val received = mutableListOf<Intent>()
        // Records every local broadcast with the action poll_open.
        AppDependencies.localBroadcaster.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { received.add(intent) }
        }, IntentFilter("poll_open"))
        // Without a name it reaches no receiver, and the push service does not crash on it.
        push("""{"notification_type":"in_app_notification","eid":"expo2024","pid":"p100","data":{"notification_data":{"poll":"7"}}}""")
        // Local broadcasts are delivered on the main looper, so it must be idled before checking.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(received.isEmpty())
        push("""{"notification_type":"in_app_notification","eid":"expo2024","pid":"p100",
            "data":{"notification_name":"poll_open","notification_data":{"poll":"7"}}}""")
        shadowOf(Looper.getMainLooper()).idle()
        // notification_data arrives as a Serializable map extra.
        val data = received.single().getSerializableExtra(AppReloadIntents.EXTRA_IN_APP_NOTIFICATION_DATA)
        // The JSON object {"poll":"7"} becomes a map of the same string pair.
        assertEquals(mapOf("poll" to "7"), data)
    }

    @Test
    fun pushForAnUnknownEventPostsNothing() {
        push("""{"notification_type":"display_notification","eid":"other","pid":"p1",
            "data":{"message":{"title":"T","body":"B"},"notification_js_info":{"path":"x"}}}""")
        // The log line is the only visible sign that the push was handled, so the wait is on it
        // before the check that nothing was posted.
        ActivationScreens.idle { ShadowLog.getLogs().any { "No event found for given eid/pid: other/p1" in it.msg.orEmpty() } }
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
    }
}
