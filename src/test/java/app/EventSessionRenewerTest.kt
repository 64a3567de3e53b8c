package app

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.room.Room
import com.honda.hondaevents.R
import com.prirero.android.PrireRoActivity
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.domain.db.PrireRoDB
import core.ApiService
import core.EventRepository
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import retrofit2.Retrofit
import server.EventsServer
import testsupport.ActivationScreens
import testsupport.ActivationScreens.idle
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class EventSessionRenewerTest {
    private val server = EventsServer(File("stubs/server/data")).start()
    private val context = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(context, PrireRoDB::class.java).build()
    private val retrofit = Retrofit.Builder().baseUrl(server.baseUrl).client(OkHttpClient())
        .addConverterFactory(EventRepository.converterFactory()).build()
    private val repository = EventRepository(retrofit.create(ApiService::class.java), db)
    private val broadcaster = LocalBroadcastManager.getInstance(context)
    private val renewer = EventSessionRenewer(repository, retrofit.create(SessionApi::class.java), broadcaster)
    private val teardowns = mutableListOf<Intent>()

    init {
        broadcaster.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { teardowns.add(intent) }
        }, IntentFilter("SyncActivationUseCase.INTENT_TEARDOWN_EVENT"))
    }

    @After
    fun stop() {
        db.close()
        server.stop()
    }

    private fun event(authKey: String) = PrireRoEvent(eid = "expo2024", pid = "p100", appEIDPID = "expo2024-p100",
        nodeUrl = server.baseUrl.trimEnd('/'), authKey = authKey)

    @Test
    fun renewedSessionKeepsTheEvent() = runBlocking {
        repository.setEvent(event("k-p100"))
        assertTrue(renewer.renewSessionIfNeeded())
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(teardowns.isEmpty())
        assertEquals("expo2024", db.prireRoDao().getEvent("expo2024", "p100")?.eid)
    }

    @Test
    fun threeRefusalsTearTheEventDownToTheLandingPage() = runBlocking {
        repository.setEvent(event("not-a-key"))
        assertFalse(renewer.renewSessionIfNeeded())
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(db.prireRoDao().getEvent("expo2024", "p100"))
        assertEquals(1, teardowns.size)
        assertTrue(teardowns[0].getBooleanExtra("SyncActivationUseCase.INTENT_TEARDOWN_EVENT_TO_LANDING", false))
    }

    /**
     * Brought to the front by a notification of another installed event: that event's home opens while the open event's
     * session is renewed; refused, the refused event goes, and the home of the event now open stays.
     */
    @Test
    fun aRefusedSessionLeavesTheOtherEventOpenedMeanwhile() {
        val dao = AppDependencies.spanEventMapper.db.prireRoDao()
        runBlocking { dao.insertEvent(PrireRoEvent(eid = "fair", pid = "p1", appEIDPID = "fair-p1")) }
        val controller = ActivationScreens.controller(unbuilt = true)
        idle()
        runBlocking { AppDependencies.spanEventMapper.setEvent(event("expired")) }
        controller.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        controller.restart()
        controller.newIntent(Intent(context, com.prirero.android.PrireRoActivity::class.java).putExtra("event_id", "fair").putExtra("person_id", "p1"))
        controller.resume()
        idle { runBlocking { dao.getEvent("expo2024", "p100") } == null }
        val removed = System.nanoTime() / 1_000_000
        idle { System.nanoTime() / 1_000_000 - removed > 1_000 }
        assertEquals("fair", AppDependencies.spanEventMapper.prireRoEvent?.eid)
        assertEquals(R.id.fragment_home, controller.get().navigator!!.currentDestination!!.id)
        assertNull(runBlocking { dao.getEvent("expo2024", "p100") })
    }

    /** The app, the event "expired" open, brought to the front by that event's notification: its home shows. */
    private fun openedByItsNotification(): Pair<ActivityController<PrireRoActivity>, PrireRoEvent> {
        val controller = ActivationScreens.controller(unbuilt = true)
        idle()
        val renewed = event("expired")
        runBlocking { AppDependencies.spanEventMapper.setEvent(renewed) }
        controller.newIntent(Intent(context, com.prirero.android.PrireRoActivity::class.java).putExtra("event_id", "expo2024").putExtra("person_id", "p100"))
        idle { controller.get().navigator!!.currentDestination!!.id == R.id.fragment_home }
        return controller to renewed
    }

    /**
     * Brought to the front by a notification of the open event itself: the tap opens it again, read anew from the
     * database, while the renewal begun with the event then open runs; refused, that same event is torn down.
     */
    @Test
    fun aRefusedSessionTearsDownItsEventReopenedByItsOwnNotificationMeanwhile() {
        val (controller, renewed) = openedByItsNotification()
        runBlocking { AppDependencies.sessionRenewer.renewSession(renewed, null) } // its refusals land after the tap's open
        idle { controller.get().navigator!!.currentDestination!!.id != R.id.fragment_home }
        assertNull(AppDependencies.spanEventMapper.prireRoEvent)
        assertEquals(R.id.fragment_landing, controller.get().navigator!!.currentDestination!!.id)
    }

    /** Refused once the app had gone to the background (left at once): back in front, the landing page shows, not the torn-down event's home. */
    @Test
    fun aSessionRefusedInTheBackgroundShowsTheLandingPageOnReturn() {
        val (controller, renewed) = openedByItsNotification()
        controller.pause().stop()
        runBlocking { AppDependencies.sessionRenewer.renewSession(renewed, null) }
        idle { teardowns.size == 1 }

        controller.restart().resume()
        idle { controller.get().navigator!!.currentDestination!!.id != R.id.fragment_home }
        assertEquals(R.id.fragment_landing, controller.get().navigator!!.currentDestination!!.id)
    }

    /** Refused as the app came to the front, the event is torn down once: the next return to the front leaves the user's screen as it was. */
    @Test
    fun eventTornDownForARefusedSessionIsNotRenewedAgain() {
        runBlocking { AppDependencies.spanEventMapper.persistEvent(PrireRoEvent(eid = "fair", pid = "p1", appEIDPID = "fair-p1",
            eventDescription = mapOf("title" to "Spring Fair"))) }
        runBlocking { AppDependencies.spanEventMapper.setEvent(event("expired")) } // before the start: its renewal is the one refused
        val controller = ActivationScreens.controller(unbuilt = true)
        val toTheFront = {
            controller.pause().stop()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            controller.restart().resume()
        }
        val row = { controller.get().findViewById<ViewGroup>(R.id.events_list)?.let { list -> (0 until list.childCount).map(list::getChildAt)
            .firstOrNull { ArrayList<View>().apply { it.findViewsWithText(this, "Spring Fair", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() } } }
        idle { teardowns.size == 1 && row() != null }
        row()!!.performLongClick()
        idle()
        val question = ShadowDialog.getLatestDialog()
        toTheFront()
        val back = System.nanoTime() / 1_000_000
        idle { !question.isShowing || System.nanoTime() / 1_000_000 - back > 4_000 }
        assertTrue(question.isShowing)
        assertEquals(1, teardowns.size)
    }
}
