package com.prirero.android.fragments.conversation

import android.os.Looper
import androidx.room.Room
import app.AppDependencies
import app.MessageViewModel
import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.domain.db.PrireRoDB
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.models.navdoc.MessageNavDoc
import core.ApiService
import core.EventRepository
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import server.EventsServer
import java.io.File

/** The chat jobs against the server stand-in: read a conversation, send into it, and the view model's send. */
@RunWith(RobolectricTestRunner::class)
class ChatJobsTest {
    private val server = EventsServer(File("stubs/server/data")).start()
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), PrireRoDB::class.java).build()
    private val repository = EventRepository(Retrofit.Builder().baseUrl(server.baseUrl).client(OkHttpClient())
        .addConverterFactory(EventRepository.converterFactory()).build().create(ApiService::class.java), db)
    private val event = PrireRoEvent(eid = "expo2024", pid = "p100", appEIDPID = "expo2024-p100", authKey = "k-p100")
    private val rows = object : TypeReference<List<Map<String, Any?>>>() {}

    @After
    fun stop() {
        EventRepository::class.java.getDeclaredField("event").apply { isAccessible = true }.set(AppDependencies.spanEventMapper, null)
        db.close()
        server.stop()
    }

    private fun read(url: String) = runBlocking {
        flow { ConversationNavLoad7(repository, url, event.serverAuthHeaders, false, rows).load(this) }.single() as List<Map<String, Any?>>
    }

    @Test
    fun sentMessageStandsInTheConversation() = runBlocking {
        repository.setEvent(event)
        val api = "${server.baseUrl}api/v1/eid/expo2024/"
        assertEquals(listOf("c1"), read("${api}chats").map { it["conversation_id"] })
        val message = MessageViewModel(MessageNavDoc(), "c1", repository).buildMessage("c1", "See you at 10", mapOf("p200" to "Bob Stone"), "m1")
        val sent = flow {
            ConversationNavLoad11(false, repository, "${api}scripts/chats/send_message", repository.buildParams(mapOf("message" to message)),
                object : TypeReference<Map<String, Any?>>() {}, event.serverAuthHeaders).load(this)
        }.single() as Map<String, Any?>
        assertEquals("p100", (sent["response"] as Map<*, *>)["pid"])
        assertEquals(listOf("Welcome to the expo", "See you at 10"), read("${api}chats/c1").map { it["body"] })
    }

    @Test
    fun sendStopsAtTheHiddenScriptUrl() {
        EventRepository::class.java.getDeclaredField("event").apply { isAccessible = true }.set(AppDependencies.spanEventMapper, event)
        val doc = MessageNavDoc().apply { actions.sendButton = AppScriptInfo("chats/send_message") }
        val model = MessageViewModel(doc, "c1")
        model.sendMessage("hello", mapOf("p200" to "Bob Stone"), "m1")
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (model.errorLogger.value != null) break
            Thread.sleep(20)
        }
        assertEquals("hello", model.sentMessageLogger.value!!["body"])
        assertEquals(false, doc.actions.sendButton.params["brand_new"])
        assertTrue(model.errorLogger.value is IllegalStateException)
    }
}
