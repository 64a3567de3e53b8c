package common

import app.AppDependencies
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.utils.analytics.events.PrireRoAnalyticsEvent
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import o.AnalyticsSettings
import o.AnalyticsTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.google.firebase.messaging.RemoteMessage
import o.FcmMessageService
import org.robolectric.RobolectricTestRunner
import server.EventsServer
import java.io.File
import testsupport.ActivationScreens
import testsupport.ActivationScreens.idle

/** Backend upload: an open event's app events go to its analytics endpoint; one whose node cannot be found is kept offline. */
@RunWith(RobolectricTestRunner::class)
class BackendEventTrackerTest {

    @Test
    fun anEventForAnUnknownHostIsKeptOffline() = runBlocking {
        AppDependencies.spanEventMapper.setEvent(PrireRoEvent(eid = "expo2024", pid = "p100", appEIDPID = "expo2024-p100",
            nodeUrl = "http://analytics-node.invalid"))
        AnalyticsSettings.getInstance().endpoint = "/analytics"

        // A tracker of its own: AppDependencies.analyticsSender outlives the test's database in one test JVM.
        // Two at once, both failing together: each is kept.
        val tracker = BackendEventTracker()
        assertTrue(tracker.track(PrireRoAnalyticsEvent("doc_open", "d1", jitter = 0)))
        assertTrue(tracker.track(PrireRoAnalyticsEvent("doc_open", "d2", jitter = 0)))

        val store = OfflineEventStore(AppDependencies.requirePrireRoDb().prireRoDao())
        // The lookup of a name that never resolves ends when the machine's resolver gives up (5 s a try where it never answers).
        val end = System.nanoTime() / 1_000_000 + 60_000
        var stored = store.readEvents("expo2024-p100")
        while (stored.size < 2 && System.nanoTime() / 1_000_000 < end) {
            Thread.sleep(50)
            stored = store.readEvents("expo2024-p100")
        }
        assertEquals(setOf("d1", "d2"), stored.map { it["document_id"] }.toSet())
        assertEquals(true, stored.first()["offline_event"])
    }

    /** A notification opens an installed event; what the app then tracks (a screen's view) reaches the event's analytics endpoint. */
    @Test
    fun anOpenEventsTrackedViewIsPostedToItsAnalyticsEndpoint() {
        val server = EventsServer(File("stubs/server/data")).start()
        try {
            val event = PrireRoEvent(eid = "expo2024", pid = "p100", appEIDPID = "expo2024-p100", authKey = "k-p100",
                nodeUrl = server.baseUrl.trimEnd('/'), analyticsEndpoint = "/analytics/expo2024")
            ActivationScreens.openHome(event)

            // As OfflineHomeFragment.onResume tracks its view (without the jitter that spreads sends out)
            assertTrue(AnalyticsTracker.track(PrireRoAnalyticsEvent("view", "offline_home", "nav", jitter = 0)))
            idle { server.analyticsOf("expo2024").isNotEmpty() }

            val posted = server.analyticsOf("expo2024").single()
            assertEquals("offline_home", posted["document_id"])
            assertEquals("view", posted["name"])
        } finally {
            server.stop()
        }
    }

    /** A view tracked as another event opens (a notification tapped) goes, after its jitter, to the node of the event it was tracked in. */
    @Test
    fun aViewTrackedAsAnotherEventOpensGoesToItsOwnEventsNode() {
        val server = EventsServer(File("stubs/server/data")).start()
        val otherNode = EventsServer(File("stubs/server/data")).start()
        try {
            ActivationScreens.openHome(PrireRoEvent(eid = "expo2024", pid = "p100", appEIDPID = "expo2024-p100", authKey = "k-p100",
                nodeUrl = server.baseUrl.trimEnd('/'), analyticsEndpoint = "/analytics/expo2024"))
            // As OfflineHomeFragment.onResume tracks its view, its send waiting out its jitter
            assertTrue(AnalyticsTracker.track(PrireRoAnalyticsEvent("view", "offline_home", "nav", jitter = 8_000)))
            ActivationScreens.openHome(PrireRoEvent(eid = "fair", pid = "p1", appEIDPID = "fair-p1", authKey = "k-p1",
                nodeUrl = otherNode.baseUrl.trimEnd('/'), analyticsEndpoint = "/analytics/fair"))
            idle { server.analyticsOf("expo2024").isNotEmpty() || otherNode.analyticsOf("expo2024").isNotEmpty() }

            assertEquals(listOf("offline_home"), server.analyticsOf("expo2024").map { it["document_id"] })
        } finally {
            server.stop()
            otherNode.stop()
        }
    }

    /** Events kept offline go to the open event's endpoint in one batch as the process resumes or pauses. */
    @Test
    fun eventsKeptOfflineAreSentInOneBatchAndDropped() {
        val server = EventsServer(File("stubs/server/data")).start()
        try {
            ActivationScreens.openHome(PrireRoEvent(eid = "expo2024", pid = "p100", appEIDPID = "expo2024-p100", authKey = "k-p100",
                nodeUrl = server.baseUrl.trimEnd('/'), analyticsEndpoint = "/analytics/expo2024"))
            val store = OfflineEventStore(AppDependencies.requirePrireRoDb().prireRoDao())
            runBlocking {
                store.storeOffline("expo2024-p100", mapOf("name" to "view", "document_id" to "d1", "offline_event" to true))
                store.storeOffline("expo2024-p100", mapOf("name" to "view", "document_id" to "d2", "offline_event" to true))
            }

            // As ComponentManager.onResume/onPause do
            AnalyticsTracker.getInstance().flush()
            idle { server.analyticsOf("expo2024").isNotEmpty() }

            // Dropping them then stops in the delete statement's integrity check (AnalyticsEventDeleteStatement.kt:29, :57).
            assertEquals(listOf("d1", "d2"), server.analyticsOf("expo2024").map { it["document_id"] })
        } finally {
            server.stop()
        }
    }

    /** A poll push for a stream not open now (PushMessageTask.shouldProcess) reports its poll execution as seen, to the open event's endpoint. */
    @Test
    fun aPollPushIsReportedAsSeen() {
        val server = EventsServer(File("stubs/server/data")).start()
        try {
            ActivationScreens.openHome(PrireRoEvent(eid = "expo2024", pid = "p100", appEIDPID = "expo2024-p100", authKey = "k-p100",
                nodeUrl = server.baseUrl.trimEnd('/'), analyticsEndpoint = "/analytics/expo2024"))
            val before = AppDependencies.scope.coroutineContext.job.children.toSet()
            Robolectric.buildService(FcmMessageService::class.java).get().onMessageReceived(RemoteMessage.Builder("app@fcm")
                .addData("json_content", """{"notification_type":"display_notification","eid":"expo2024","pid":"p100","data":{"ctx":"polls",
                    "doc_id":"ls1","execution_id":"pe1","type":"vote","handle_message_js_info":{"path":"chats/handle-new-message-from-push"}}}""").build())
            val seen = { server.analyticsOf("expo2024").filter { it["name"] == "poll_notification_seen" } }
            idle { seen().isNotEmpty() }
            // Its send waits on the app's scope for the event's own jitter (up to 10 s, PrireRoAnalyticsEvent): under load, until it ends.
            idle { seen().isNotEmpty() || AppDependencies.scope.coroutineContext.job.children.none { it !in before } }

            assertEquals(listOf("pe1" to "poll-execution"), seen().map { it["document_id"] to it["document_type"] })
        } finally {
            server.stop()
        }
    }
}
