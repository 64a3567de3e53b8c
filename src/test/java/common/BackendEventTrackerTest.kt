package common

import app.AppDependencies
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.utils.analytics.events.PrireRoAnalyticsEvent
import kotlinx.coroutines.runBlocking
import o.AnalyticsSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Backend upload: an event whose node cannot be found is kept offline for the event, marked as such. */
@RunWith(RobolectricTestRunner::class)
class BackendEventTrackerTest {

    @Test
    fun anEventForAnUnknownHostIsKeptOffline() = runBlocking {
        AppDependencies.spanEventMapper.setEvent(PrireRoEvent(eid = "expo2024", pid = "p100", appEIDPID = "expo2024-p100",
            nodeUrl = "http://analytics-node.invalid"))
        AnalyticsSettings.getInstance().endpoint = "/analytics"

        // A tracker of its own: AppDependencies.analyticsSender outlives the test's database in one test JVM.
        assertTrue(BackendEventTracker().track(PrireRoAnalyticsEvent("doc_open", "d1", jitter = 0)))

        val store = OfflineEventStore(AppDependencies.requirePrireRoDb().prireRoDao())
        val end = System.currentTimeMillis() + 10_000
        var stored = store.readEvents("expo2024-p100")
        while (stored.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            stored = store.readEvents("expo2024-p100")
        }
        assertEquals("d1", stored.single()["document_id"])
        assertEquals(true, stored.single()["offline_event"])
    }
}
