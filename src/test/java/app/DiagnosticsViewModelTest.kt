package app

import com.prirero.android.ui.diagnostics.Destination
import com.prirero.android.ui.diagnostics.DiagnosticsKey
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import o.DiagnosticsSection
import o.DiagnosticsSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DiagnosticsViewModelTest {

    @Test
    fun diagnosticsStopAtTheSettingsSourcesHiddenPreferenceKeys() {
        val stop = runCatching { DiagnosticsViewModel() }.exceptionOrNull()

        // The rows read preferences under hidden keys (DiagnosticsSettingsSource.decodeChars: tables emptied)
        assertTrue(stop!!.stackTrace.any { it.className.startsWith("common.DiagnosticsSettingsSource") && it.methodName.contains("decodeChars") })
    }

    @Test
    fun commandsOpenTheAppSettingsOrAreNotSupported() = runBlocking {
        val rows = object : DiagnosticsSource {
            override val sections = MutableStateFlow(emptyList<DiagnosticsSection>())
            override fun handle(key: DiagnosticsKey, value: Any) = true
            override fun reset() {}
        }
        val model = DiagnosticsViewModel(rows)
        val events = mutableListOf<DiagnosticsEvent>()
        val job = launch { model.events.collect { events += it } }
        yield()

        model.handle(CommandAction(DiagnosticsKey.AppSettings))
        yield()
        model.handle(CommandAction(DiagnosticsKey.AppLogs))
        yield()

        assertEquals(listOf(NavigateEvent(Destination.Settings), MessageEvent("Operation not supported")), events)
        job.cancel()
    }
}
