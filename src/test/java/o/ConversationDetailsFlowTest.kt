package o

import android.app.Application
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConversationDetailsFlowTest {

    @Test
    fun decodesParticipantsByPid() = runBlocking {
        val json = """{"title":"Team","participants":{"p1":{"pid":"p1","full_name":"Ann Lee","image_url":"a.png"}},"extra":1}"""
        val details = ConversationDetailsFlow(flowOf(json), ConversationDetailsTypeTokenA()).toList().single()
        assertEquals("Team", details.title)
        assertEquals("Ann Lee", details.participants.getValue("p1").fullName)
    }

    @Test(expected = com.fasterxml.jackson.core.JsonProcessingException::class)
    fun malformedJsonEndsTheFlow() {
        runBlocking { ConversationDetailsFlow(flowOf("{not json"), ConversationDetailsTypeTokenA()).toList() }
    }
}
