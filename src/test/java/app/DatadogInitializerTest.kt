package app

import android.os.Looper
import androidx.core.os.bundleOf
import com.datadog.android.Datadog
import com.datadog.android.rum.GlobalRum
import com.datadog.android.rum.InMemoryRumMonitor
import com.honda.hondaevents.R
import com.prirero.android.PrireRoActivity
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.fragments.NavFragment
import com.prirero.android.models.navdoc.ScannerNavDoc
import com.prirero.android.utils.ObjectMapperFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import testsupport.ActivationScreens

/** Datadog RUM as App.onCreate sets it up: screens are tracked under their own view names; hosts are skipped. */
@RunWith(RobolectricTestRunner::class)
class DatadogInitializerTest {

    @After
    fun forgetViews() = (GlobalRum.get() as InMemoryRumMonitor).views.clear()

    @Test
    fun theActivityAndNamedScreensAreTrackedAndTheNavHostIsNot() {
        // Datadog initialises once a process: its view tracking is put on this test's application again.
        val strategy = Datadog.configuration!!.viewTrackingStrategy!!
        strategy.unregister(RuntimeEnvironment.getApplication())
        strategy.register(RuntimeEnvironment.getApplication())
        val monitor = GlobalRum.get() as InMemoryRumMonitor
        monitor.views.clear()
        AppDependencies.spanEventMapper.event = PrireRoEvent(eid = "expo", pid = "p7", privateKey = "k9")

        // The landing page's tamper check throws in onCreate: the test begins behind it.
        val activity = ActivationScreens.controller().get()
        val navDoc = ObjectMapperFactory.getMapper().convertValue(mapOf("title" to "Scan", "qr" to "x"), ScannerNavDoc::class.java)
        activity.navigator!!.navigate(R.id.to_fragment_scanner, bundleOf(NavFragment.ARG_NAV_DOC to navDoc))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(PrireRoActivity::class.java.name, "scanner"), monitor.views)
        // The stand-in landing page names no view of its own: its default name stops in
        // AcceptAllSupportFragments' integrity check, which the tracking logs, leaving the view out.
        assertTrue(ShadowLog.getLogsForTag("Datadog").any { log ->
            log.throwable.stackTrace.any { it.className.endsWith(".AcceptAllSupportFragments") } })
        assertEquals("examplebrand", GlobalRum.globalAttributes["branding"])
    }
}
