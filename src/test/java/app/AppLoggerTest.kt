/*
 * Robolectric tests showing that lines the app logger could not send still reach the event's node
 * later, first after a send made with a refused auth key and then after the network went away and
 * came back. Each test starts the stub events server from its data directory, opens an event whose
 * nodeUrl points at that server, drives the logger or the connectivity state, and polls with idle
 * until the expected log message or server lines appear. The server is stopped in finally, so a
 * failed assertion does not leave it running.
 */
package app

import android.content.Intent
import android.net.ConnectivityManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.prirero.android.domain.data.model.PrireRoEvent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import server.EventsServer
import testsupport.ActivationScreens.idle
import java.io.File

/** The app's log lines go to the open event's node as the app comes to the front (ComponentManager.onStart → publish). */
@RunWith(RobolectricTestRunner::class)
class AppLoggerTest {

    @Test
    fun linesARefusedSendKeepsReachTheNodeWithTheNextSend() {
        val server = EventsServer(File("stubs/server/data")).start()
        try {
            // The trailing slash of the base URL is dropped for nodeUrl; the auth key "expired" is
            // what makes the first publish end in the "Unable to send app logs" message waited for
            // below.
            val event = PrireRoEvent(eid = "expo2024", pid = "p100", appEIDPID = "expo2024-p100",
                nodeUrl = server.baseUrl.trimEnd('/'), authKey = "expired")
            runBlocking { AppDependencies.spanEventMapper.setEvent(event) }
            AppDependencies.logger.log("first line")
            AppDependencies.logger.publish()
            idle { ShadowLog.getLogs().any { it.msg.orEmpty().startsWith("Unable to send app logs") } }

            // The same event object gets a key the stub accepts, so later publishes can succeed
            // without opening the event again.
            event.authKey = "k-p100"
            AppDependencies.logger.log("second line")
            // Each stored line is read past its first space, so whatever prefix the node stores
            // before the message text is left out of the comparison.
            val sent = { server.logsOf("expo2024").map { it["line"].toString().substringAfter(' ') } }
            // Publish is repeated inside idle until both lines are on the server, so the first
            // line must have been kept after its refused send.
            idle { AppDependencies.logger.publish(); sent().containsAll(listOf("first line", "second line")) }

            // Keeping only texts ending in " line" ignores other lines the app logs meanwhile; as
            // a set, a line sent twice would still pass.
            assertEquals(setOf("first line", "second line"), sent().filter { it.endsWith(" line") }.toSet())
            // Every stored line must carry the pid of the open event.
            assertEquals(setOf("p100"), server.logsOf("expo2024").map { it["pid"] }.toSet())
        } finally {
            server.stop()
        }
    }

    /** A line logged while the network is gone reaches the node once the connection comes back (ComponentManager's receiver). */
    @Test
    fun lineLoggedOfflineReachesTheNodeWhenTheConnectionReturns() {
        val server = EventsServer(File("stubs/server/data")).start()
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(ConnectivityManager::class.java)!!
        val network = shadowOf(manager)
        // The connected network info is kept so it can be put back once the test has gone offline.
        val online = manager.activeNetworkInfo
        try {
            runBlocking { AppDependencies.spanEventMapper.setEvent(PrireRoEvent(eid = "expo2024", pid = "p100",
                appEIDPID = "expo2024-p100", nodeUrl = server.baseUrl.trimEnd('/'), authKey = "k-p100")) }
            // The process lifecycle that App.onCreate observes, moved as Android moves it when an activity starts.
            (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).handleLifecycleEvent(Lifecycle.Event.ON_START)
            // No active network plus the connectivity broadcast is what the app's receiver reacts
            // to; its "Lost connection" log is awaited before the line is logged.
            network.setActiveNetworkInfo(null)
            app.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
            idle { ShadowLog.getLogs().any { it.msg.orEmpty().contains("Lost connection") } }
            AppDependencies.logger.log("logged while offline")

            network.setActiveNetworkInfo(online)
            app.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
            val sent = { server.logsOf("expo2024").map { it["line"].toString().substringAfter(' ') } }
            idle { "logged while offline" in sent() }

            assertEquals(listOf("logged while offline"), sent().filter { it == "logged while offline" })
        } finally {
            // The shared NetworkInfo connected state is set back to null whatever this test left
            // it at.
            common.NetworkInfo.setConnected(null)
            server.stop()
        }
    }
}
