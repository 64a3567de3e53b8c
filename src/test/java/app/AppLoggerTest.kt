package app

import com.prirero.android.domain.data.model.PrireRoEvent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
            val event = PrireRoEvent(eid = "expo2024", pid = "p100", appEIDPID = "expo2024-p100",
                nodeUrl = server.baseUrl.trimEnd('/'), authKey = "expired")
            runBlocking { AppDependencies.spanEventMapper.setEvent(event) }
            AppDependencies.logger.log("first line")
            AppDependencies.logger.publish()
            idle { ShadowLog.getLogs().any { it.msg.orEmpty().startsWith("Unable to send app logs") } }

            event.authKey = "k-p100"
            AppDependencies.logger.log("second line")
            val sent = { server.logsOf("expo2024").map { it["line"].toString().substringAfter(' ') } }
            idle { AppDependencies.logger.publish(); sent().containsAll(listOf("first line", "second line")) }

            assertEquals(setOf("first line", "second line"), sent().filter { it.endsWith(" line") }.toSet())
            assertEquals(setOf("p100"), server.logsOf("expo2024").map { it["pid"] }.toSet())
        } finally {
            server.stop()
        }
    }
}
