package com.prirero.android.ui.livestream

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.RuntimeEnvironment
import app.AppDependencies
import com.honda.hondaevents.R
import com.prirero.android.domain.data.model.PrireRoEvent
import java.io.File
import com.prirero.android.ui.livestream.model.Question
import o.LiveSessionIntents
import o.QuestionLimitNotice
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.EventsServer
import shared.LiveStreamActivity
import shared.StreamUiState

@RunWith(RobolectricTestRunner::class)
class LiveStreamActivityTest {
    private val server = EventsServer(File("stubs/server/data")).start()

    @After
    fun stop() = server.stop()

    private fun waitFor(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun theOpenStreamIsTheCurrentOneAndShowsTheQuestionsAskedTwoAMinute() {
        AppDependencies.spanEventMapper.event =
            PrireRoEvent(eid = "expo2024", pid = "p100", nodeUrl = server.baseUrl.trimEnd('/'), authKey = "k-p100")
        val intent = LiveSessionIntents.build(RuntimeEnvironment.getApplication(), null, "ls1")
        val controller = Robolectric.buildActivity(LiveStreamActivity::class.java, intent).setup()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val viewModel = (host.childFragmentManager.primaryNavigationFragment as LiveStreamComposeFragment).viewModel
        assertEquals("ls1", AppDependencies.currentLiveStream.value?.liveStreamId)

        waitFor { viewModel.uiState.value is StreamUiState.Active }
        assertEquals("Opening keynote", (viewModel.uiState.value as StreamUiState.Active).stream.title)
        val asked = { viewModel.qnaItems.value.filterIsInstance<Question>().size }
        viewModel.askQuestion("When do doors open?", false)
        waitFor { asked() == 1 }
        viewModel.askQuestion("Is there a break?", false)
        waitFor { asked() == 2 }
        // Two questions a minute: the third is held back with the limit notice.
        viewModel.askQuestion("A third one?", false)
        waitFor { viewModel.qnaItems.value.lastOrNull() is QuestionLimitNotice }
        assertEquals(listOf("When do doors open?", "Is there a break?"),
            viewModel.qnaItems.value.filterIsInstance<Question>().map { it.question })

        controller.pause().stop().destroy()
        assertNull(AppDependencies.currentLiveStream.value.liveStreamId)
    }
}
