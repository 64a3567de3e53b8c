/*
 * Starts a local EventsServer on stub data for each test and points an event's nodeUrl at it. The
 * test then checks that asking LiveStreamRepository for a stream the server lacks gives
 * NetworkResult.Error with status 404.
 */
package o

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
class LiveStreamRepositoryServerTest {
    /**
     * A new server runs for each test instance and is stopped in stop().
     */
    private val server = EventsServer(File("stubs/server/data")).start()
    /**
     * The trailing slash is trimmed from the base URL.
     */
    private val event = PrireRoEvent(eid = "expo2024", pid = "p100", nodeUrl = server.baseUrl.trimEnd('/'), authKey = "k-p100")
    private val repository = LiveStreamRepository()

    @After
    fun stop() = server.stop()

    @Test
    fun anUnknownStreamIsAnErrorWithItsStatus() = runBlocking {
        // The cast throws if the result is not an Error, which fails the test.
        val result = repository.fetchStream(event, "nope") as NetworkResult.Error
        assertEquals(404, result.statusCode)
    }
}
