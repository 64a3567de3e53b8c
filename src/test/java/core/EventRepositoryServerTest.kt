/*
 * Runs the repository against a local stub server that serves files from stubs/server/data,
 * through Retrofit and an in-memory Room database, and checks one request path end to end. A
 * cached POST stores its response JSON in the database. A later uncached GET returns the same
 * data. A wrong auth header surfaces as an IOException. The After hook closes the database and
 * stops the server, so each test gets a fresh pair.
 */
package core

import androidx.room.Room
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.domain.db.PrireRoDB
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import server.EventsServer
import java.io.File
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class EventRepositoryServerTest {
    private val server = EventsServer(File("stubs/server/data")).start()
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), PrireRoDB::class.java).build()
    private val repository = EventRepository(Retrofit.Builder().baseUrl(server.baseUrl).client(OkHttpClient())
        .addConverterFactory(EventRepository.converterFactory()).build().create(ApiService::class.java), db)

    @After
    fun stop() {
        db.close()
        server.stop()
    }

    @Test
    fun answersAreCachedForTheEventAndRefusalsThrow() = runBlocking {
        val event = PrireRoEvent(eid = "expo2024", pid = "p100", appEIDPID = "expo2024-p100", authKey = "k-p100")
        // The cache row checked below is keyed by this event's appEIDPID, so the event is set
        // before any request.
        repository.setEvent(event)
        val url = "${server.baseUrl}api/v1/eid/expo2024/data/agenda"
        val body = mapOf<String, Any?>("title" to "Keynote")

        val posted = repository.request("POST", url, body, event.serverAuthHeaders, useCache = true)
        assertEquals("Keynote", (EventRepository.objectMapper.readValue(posted, Map::class.java))["title"])
        // The cache key holds body.hashCode(), so this lookup finds the row only with a map equal
        // to the one posted.
        assertEquals(posted, db.prireRoDao().getResponse(url, body.hashCode(), "expo2024-p100")?.responseJson)

        val fetched = repository.request("GET", url, headers = event.serverAuthHeaders, useCache = false)
        // The uncached GET matching the POST shows the stub server kept the posted data under this
        // path.
        assertEquals(posted, fetched)

        // A key the server refuses makes the request throw instead of returning a body, even with
        // the cache on.
        val refused = runCatching { repository.request("GET", url, headers = mapOf("X-Auth-Key" to "nope"), useCache = true) }
        assertTrue(refused.exceptionOrNull() is IOException)
    }
}
