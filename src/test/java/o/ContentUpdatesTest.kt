package o

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import app.AppDependencies
import com.honda.hondaevents.R
import com.prirero.android.appreload.AppReloadIntents
import com.prirero.android.contentupdates.ContentUpdateManagerImpl
import com.prirero.android.domain.data.model.PrireRoEvent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.ActivationScreens
import testsupport.ActivationServer
import server.EventsServer
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ContentUpdatesTest {

    /** Runs the main looper, [step] of its clock at a time, until [done]; the app's requests take real time (up to 20 s). */
    private fun advance(step: Duration = Duration.ofMillis(200), done: () -> Boolean) {
        val end = System.nanoTime() / 1_000_000 + 20_000
        while (!done() && System.nanoTime() / 1_000_000 < end) {
            shadowOf(Looper.getMainLooper()).idleFor(step)
            Thread.sleep(20)
        }
    }

    /**
     * The open event on its node (a server apart from the app's own base URL), a mail document stored there before (which the first
     * check passes over), and the ids of the mail documents broadcast as changed.
     */
    private fun eventWithMailChangesHeard(): Pair<EventsServer, MutableList<Any?>> {
        ActivationServer.use()
        val server = EventsServer(File("stubs/server/data")).start()
        post(server, "welcome", """{"fp_type":"mail","subject":"Welcome"}""")
        runBlocking {
            AppDependencies.spanEventMapper.setEvent(PrireRoEvent(eid = "expo2024", pid = "p100", appEIDPID = "expo2024-p100",
                actCode = "EXPO24", authKey = "k-p100", nodeUrl = server.baseUrl.trimEnd('/')))
        }
        val changed = mutableListOf<Any?>()
        AppDependencies.localBroadcaster.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                changed += (intent.getSerializableExtra(AppReloadIntents.EXTRA_CHANGED_DOCUMENT) as Map<*, *>)["_id"]
            }
        }, IntentFilter("mail"))
        return server to changed
    }

    @Test
    fun documentChangedOnTheServerIsBroadcastUnderItsType() {
        val (server, changed) = eventWithMailChangesHeard()

        // The app comes to the front (the process lifecycle calls ComponentManager.onStart): DatadogPlugin's refresh,
        // after load_delay (3 s), reloads the event and checks for changes at once, taking only the last change number.
        ActivationScreens.start()
        // that first check has its answer (the change number it starts from) before the document changes
        val since = ContentUpdateManagerImpl::class.java.getDeclaredField("since").apply { isAccessible = true }
        // the load delay passes on the looper's clock; then only the refresh's requests (not the poll, 30 s later) can check
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        advance(Duration.ZERO) { since.getLong(AppDependencies.contentUpdateManager) >= 0 }
        post(server, "inbox", """{"fp_type":"mail","subject":"Hi"}""")

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ContentUpdateManagerImpl.POLL_INTERVAL_MILLIS))
        advance(Duration.ZERO) { changed.isNotEmpty() }
        assertEquals(listOf("inbox"), changed)
        server.stop()
    }

    /**
     * In the background (ComponentManager.onStop stopped the checks) a push's flushreplications checks nothing: the checks
     * stay stopped, and a change stored meanwhile is broadcast once the app is back, when its screens listen again.
     */
    @Test
    fun aFlushInTheBackgroundWaitsForTheAppsReturn() {
        val (server, changed) = eventWithMailChangesHeard()
        val since = ContentUpdateManagerImpl::class.java.getDeclaredField("since").apply { isAccessible = true }
        ActivationScreens.start()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        advance(Duration.ZERO) { since.getLong(AppDependencies.contentUpdateManager) >= 0 }

        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        post(server, "inbox", """{"fp_type":"mail","subject":"Hi"}""")
        AppDependencies.localBroadcaster.sendBroadcast(
            Intent("com.prirero.android.EXECUTE_PRIRERO_FUNCTION").putExtra("target", "prirero://flushreplications"))
        val end = System.nanoTime() / 1_000_000 + 3000
        advance { changed.isNotEmpty() || System.nanoTime() / 1_000_000 > end }
        assertEquals(emptyList<Any?>(), changed)

        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ContentUpdateManagerImpl.POLL_INTERVAL_MILLIS))
        advance(Duration.ZERO) { changed.isNotEmpty() }
        assertEquals(listOf("inbox"), changed)
        server.stop()
    }

    /**
     * An event whose manifest turns content updates off ("dynamic-content-update", RumMonitor, set as the activity opens it) has
     * no changes checked or broadcast, not even on flushreplications.
     */
    @Test
    fun anEventWhoseManifestTurnsContentUpdatesOffHasNoChangeBroadcast() {
        val server = ActivationServer.use()
        val off = mapOf("manifest" to mapOf("dynamic-content-update" to mapOf("enabled" to mapOf("android" to false), "version" to "1.0.0")))
        runBlocking {
            AppDependencies.spanEventMapper.setEvent(PrireRoEvent(eid = "expo2024", pid = "p100", appEIDPID = "expo2024-p100",
                actCode = "EXPO24", authKey = "k-p100", nodeUrl = server.baseUrl.trimEnd('/'), config = off))
        }
        val changed = mutableListOf<String>()
        AppDependencies.localBroadcaster.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { changed += intent.action!! }
        }, IntentFilter("menu_specials"))
        val since = ContentUpdateManagerImpl::class.java.getDeclaredField("since").apply { isAccessible = true }
        fun flush() = AppDependencies.localBroadcaster.sendBroadcast(
            Intent("com.prirero.android.EXECUTE_PRIRERO_FUNCTION").putExtra("target", "prirero://flushreplications"))
        try {
            // the event is open (its manifest applied) once its home shows
            val activity = ActivationScreens.start()
            ActivationScreens.idle { activity.navigator?.currentDestination?.id == R.id.fragment_home }
            flush()
            val end = System.nanoTime() / 1_000_000 + 3000
            advance { since.getLong(AppDependencies.contentUpdateManager) >= 0 || System.nanoTime() / 1_000_000 > end }
            post(server, "menu_specials", """{"fp_type":"menu","dish":"Soup"}""")
            flush()
            val end2 = System.nanoTime() / 1_000_000 + 3000
            advance { changed.isNotEmpty() || System.nanoTime() / 1_000_000 > end2 }
            assertEquals(emptyList<String>(), changed)
        } finally {
            AppDependencies.rumAttributes.update(null, mapOf("manifest" to emptyMap<String, Any?>()))
        }
    }

    /** A document stored on the event's server, as another participant's app stores it. */
    private fun post(server: EventsServer, path: String, body: String) {
        val post = URL("${server.baseUrl}api/v1/eid/expo2024/data/$path").openConnection() as HttpURLConnection
        post.requestMethod = "POST"
        post.doOutput = true
        post.setRequestProperty("X-Auth-Key", "k-p100")
        post.outputStream.use { it.write(body.toByteArray()) }
        assertEquals(201, post.responseCode)
    }
}
