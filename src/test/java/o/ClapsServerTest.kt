/*
 * Sends claps for an event the local server does not know and checks that the failure comes back
 * as NetworkResult.Error with status 404.
 */
package o

import app.AppDependencies
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.models.result.NetworkResult
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.EventsServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ClapsServerTest {
    private val server = EventsServer(File("stubs/server/data")).start()
    // A repository of its own, built as AppDependencies builds the app's, so the event set here stays in this test.
    private val repository = NoOpSpanEventMapper(
        AppDependencies.retrofit.create(ViewEventMapper::class.java), AppDependencies.requirePrireRoDb())

    @After
    fun stop() = server.stop()

    private fun event(eid: String) =
        PrireRoEvent(eid = eid, pid = "p100", nodeUrl = server.baseUrl.trimEnd('/'), authKey = "k-p100")

    @Test
    fun clapsOfAnUnknownEventComeBackAsAnError() = runBlocking {
        repository.event = event("gone")
        // The cast fails the test if a success comes back instead of an error.
        val result = SendClapsTask(repository, 1, "ls1", event("gone")).run() as NetworkResult.Error
        assertEquals(404, result.statusCode)
    }
}
