package o

import androidx.room.Room
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.domain.db.PrireRoDB
import com.prirero.android.models.navdoc.MessageNavDoc
import core.ApiService
import core.EventRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import server.EventsServer
import java.io.File

/** Conversation details load from the server; when the server refuses, the cached details stand in. */
@RunWith(RobolectricTestRunner::class)
class LoadConversationSuspendTest {
    private val server = EventsServer(File("stubs/server/data")).start()
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), PrireRoDB::class.java).build()
    private val repository = EventRepository(Retrofit.Builder().baseUrl(server.baseUrl).client(OkHttpClient())
        .addConverterFactory(EventRepository.converterFactory()).build().create(ApiService::class.java), db)

    @After
    fun stop() {
        db.close()
        server.stop()
    }

    private fun load(query: Map<String, Any?>, headers: Map<String, Any?>, useCache: Boolean) =
        flow<MessageNavDoc.ConversationDetails> {
            LoadConversationSuspend(useCache, repository, "${server.baseUrl}api/v1/eid/expo2024/data/conversation-c1",
                query, ConversationDetailsTypeTokenD(), headers)(this)
        }

    @Test
    fun refusedLoadFallsBackToTheCache() = runBlocking {
        val event = PrireRoEvent(eid = "expo2024", pid = "p100", appEIDPID = "expo2024-p100", authKey = "k-p100")
        repository.setEvent(event)
        val query = mapOf<String, Any?>("title" to "Team", "participants" to mapOf("p1" to mapOf("pid" to "p1", "full_name" to "Ann Lee")))

        assertEquals("Team", load(query, event.serverAuthHeaders, useCache = true).first().title)
        val cached = load(query, mapOf("X-Auth-Key" to "nope"), useCache = true).toList().single()
        assertEquals("Ann Lee", cached.participants.getValue("p1").fullName)
        assertEquals(emptyList<Any>(), load(mapOf("other" to 1), mapOf("X-Auth-Key" to "nope"), useCache = true).toList())
    }
}
