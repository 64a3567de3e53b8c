package com.prirero.android.ui.livestream

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.RuntimeEnvironment
import app.AppDependencies
import com.honda.hondaevents.R
import com.prirero.android.domain.data.model.PrireRoEvent
import java.io.File
import o.LiveSessionIntents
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
    fun theOpenStreamIsTheCurrentOneAndShowsTheQuestionsAsked() {
        AppDependencies.spanEventMapper.event =
            PrireRoEvent(eid = "expo2024", pid = "p100", nodeUrl = server.baseUrl.trimEnd('/'), authKey = "k-p100")
        val intent = LiveSessionIntents.build(RuntimeEnvironment.getApplication(), null, "ls1")
        val controller = Robolectric.buildActivity(LiveStreamActivity::class.java, intent).setup()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val viewModel = (host.childFragmentManager.primaryNavigationFragment as LiveStreamComposeFragment).viewModel
        assertEquals("ls1", AppDependencies.currentLiveStream.value?.liveStreamId)

        waitFor { viewModel.uiState.value is StreamUiState.Active }
        assertEquals("Opening keynote", (viewModel.uiState.value as StreamUiState.Active).stream.title)
        viewModel.askQuestion("When do doors open?", false)
        waitFor { viewModel.questions.value.isNotEmpty() }
        assertEquals(listOf("When do doors open?"), viewModel.questions.value.map { it.question })

        controller.pause().stop().destroy()
        assertNull(AppDependencies.currentLiveStream.value.liveStreamId)
    }
}
