package app

import android.os.Looper
import com.opentok.android.Publisher
import com.opentok.android.Session
import com.prirero.android.domain.data.model.PrireRoEvent
import core.SessionEventHandler
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VideoCallManagerTest {

    @Test
    fun theCallPublishesSubscribesToTheOtherParticipantAndHearsTheModerator() = runBlocking {
        AppDependencies.spanEventMapper.event = PrireRoEvent(eid = "expo2024", pid = "p100", nodeUrl = "http://127.0.0.1:9")
        val context = RuntimeEnvironment.getApplication()
        val manager = VideoCallManager()
        val session = Session.Builder(context, "key", "call-1").build()
        session.setSessionListener(SessionEventHandler(manager))
        session.connect("token-me")
        val moderator = Session.Builder(context, "key", "call-1").build()
        moderator.connect("token-moderator")
        val moderatorCamera = Publisher.Builder(context).name("Bea Moderator").build()
        moderator.publish(moderatorCamera)
        // PublishStreamTask counts the participants a second after connecting, then publishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        assertNotNull(manager.publisherFlow.value)
        assertEquals(listOf("Bea Moderator"), manager.subscribersFlow.value.map { it.stream.name })

        val heard = async(start = CoroutineStart.UNDISPATCHED) { manager.eventFlow.first() }
        moderator.sendSignal("kickout", null, session.connection)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(VideoCallManager.SessionEvent.Kickout, heard.await())

        moderator.unpublish(moderatorCamera)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Any>(), manager.subscribersFlow.value)
    }
}
