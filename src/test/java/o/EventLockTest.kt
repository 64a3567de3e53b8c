package o

import android.content.Intent
import app.App
import app.AppDependencies
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.fragments.SettingsFragment
import com.prirero.android.lock.data.LockFieldType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import com.prirero.android.lock.event.show.ShowLockFragment
import kotlinx.coroutines.runBlocking
import testsupport.ActivationScreens

@RunWith(RobolectricTestRunner::class)
class EventLockTest {

    private val event = PrireRoEvent(eid = "e1", pid = "p1", eventSettings = mapOf(
        "event_lock" to mapOf("enabled" to true, "lock_type" to "pin", "title" to "t", "subtitle" to "s",
            "min_length" to 4, "max_failed_attempts" to 2, "expiration_time" to 0, "fingerprint" to false)))

    private val store = EventLockManager

    @Before
    fun setUp() {
        AppDependencies.spanEventMapper.event = event
        store.writeLockData(LockUserData("1234"))
    }

    @Test
    fun changingTheCodeChecksOldCodeLengthAndSaves() {
        val errors = mutableListOf<Pair<LockFieldType, String>>()
        var dismissed = false
        val view = object : EditLockContract.View {
            override fun dismissDialog() { dismissed = true }
            override fun enableDigitKeyboard() {}
            override fun showError(lockType: LockFieldType, message: String) { errors += lockType to message }
            override fun clearErrors() { errors.clear() }
            override fun showToast(message: String) {}
            override fun enableAppLockAlert() {}
        }
        val presenter = RumEventMapper(store, view)

        presenter.submitPasswords("9999", "567", "567")
        assertEquals(listOf(LockFieldType.OLD_PASSWORD, LockFieldType.PASSWORD), errors.map { it.first })
        assertEquals("1234", store.readLockData()!!.lockPassword)

        presenter.submitPasswords("1234", "5678", "5678")
        assertTrue(errors.isEmpty())
        assertTrue(dismissed)
        assertEquals("5678", store.readLockData()!!.lockPassword)
    }

    /** The process ended while the lock showed (the new one holds no open event): the app reopens the active event, lock included. */
    @Test
    fun lockShownWhenTheProcessEndedShowsAgainInTheNewProcess() {
        runBlocking { AppDependencies.spanEventMapper.db.prireRoDao().insertEvent(event.copy(appEIDPID = "e1-p1", activeEvent = true)) }
        val locks = { c: org.robolectric.android.controller.ActivityController<*> ->
            (c.get() as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.filterIsInstance<ShowLockFragment>() }
        val first = ActivationScreens.controller()
        ActivationScreens.idle { locks(first).isNotEmpty() }
        val saved = android.os.Bundle().also { first.saveInstanceState(it); first.pause().stop().destroy() }
        core.EventRepository::class.java.getDeclaredField("event").apply { isAccessible = true }.set(AppDependencies.spanEventMapper, null)

        val second = ActivationScreens.controller(saved = saved)
        ActivationScreens.idle { locks(second).isNotEmpty() }
        assertEquals(1, locks(second).size)
        assertEquals("e1", AppDependencies.spanEventMapper.event.eid)
    }

    /** The lock shows at start; the code typed and the keyboard's Done pressed (not OK), the lock goes as OK would make it. */
    @Test
    fun keyboardsDoneChecksTheCodeAsOkDoes() {
        runBlocking { AppDependencies.spanEventMapper.db.prireRoDao().insertEvent(event.copy(appEIDPID = "e1-p1", activeEvent = true)) }
        val controller = ActivationScreens.controller()
        val locks = { controller.get().supportFragmentManager.fragments.filterIsInstance<ShowLockFragment>() }
        ActivationScreens.idle { locks().isNotEmpty() }
        val field = locks().single().requireView().findViewById<android.widget.EditText>(com.honda.hondaevents.R.id.password)!!
        field.setText("1234")
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)
        ActivationScreens.idle { locks().isEmpty() }
        assertTrue(locks().isEmpty())
    }

    /** The open event's lock shows and another event's notification is tapped: that event opens, the first one's lock (which checks nothing now) goes. */
    @Test
    fun lockOfTheEventLeftGoesWhenAnotherEventOpens() {
        runBlocking {
            AppDependencies.spanEventMapper.db.prireRoDao().insertEvent(event.copy(appEIDPID = "e1-p1", activeEvent = true))
            AppDependencies.spanEventMapper.db.prireRoDao().insertEvent(PrireRoEvent(eid = "fair", pid = "p2", appEIDPID = "fair-p2"))
        }
        val controller = ActivationScreens.controller()
        val locks = { controller.get().supportFragmentManager.fragments.filterIsInstance<ShowLockFragment>() }
        ActivationScreens.idle { locks().isNotEmpty() }
        controller.newIntent(Intent(App.appContext(), com.prirero.android.PrireRoActivity::class.java).putExtra("event_id", "fair").putExtra("person_id", "p2"))
        ActivationScreens.idle { AppDependencies.spanEventMapper.event.eid == "fair" && locks().isEmpty() }
        assertEquals("fair", AppDependencies.spanEventMapper.event.eid)
        assertTrue(locks().isEmpty())
    }

    /**
     * The open event's lock shows as the app comes to the front, and the event's session is refused (EventSessionRenewer): the event is
     * torn down to the landing page, and its lock (whose code was the gone event's) goes with it.
     */
    @Test
    fun lockOfAnEventTornDownGoesWithIt() {
        val server = server.EventsServer(java.io.File("stubs/server/data")).start()
        try {
            val refused = event.copy(eid = "expo2024", pid = "p100", appEIDPID = "expo2024-p100", authKey = "expired", nodeUrl = server.baseUrl.trimEnd('/'))
            AppDependencies.spanEventMapper.event = refused
            store.writeLockData(LockUserData("1234"))
            runBlocking { AppDependencies.spanEventMapper.setEvent(refused) } // stored as the active event; the renewal at the start is its own
            val controller = ActivationScreens.controller()
            val locks = { controller.get().supportFragmentManager.fragments.filterIsInstance<ShowLockFragment>() }
            ActivationScreens.idle { locks().isNotEmpty() }
            ActivationScreens.idle { controller.get().navigator?.currentDestination?.id == com.honda.hondaevents.R.id.fragment_landing }
            ActivationScreens.idle()
            assertEquals(com.honda.hondaevents.R.id.fragment_landing, controller.get().navigator?.currentDestination?.id)
            assertTrue(locks().isEmpty())
        } finally {
            server.stop()
        }
    }

    /** Changing the code in the settings (prirero://openappsettings): the screen looks its event-lock entry up by a hidden key. */
    @Test
    fun settingsEventLockEntryStopsAtItsHiddenKey() {
        ActivationScreens.start()
        AppDependencies.spanEventMapper.event = event.copy(manifest = mapOf("event-lock" to true))
        AppDependencies.localBroadcaster.sendBroadcast(Intent("com.prirero.android.EXECUTE_PRIRERO_FUNCTION")
            .putExtra("target", "prirero://openappsettings"))
        val stop = runCatching { shadowOf(Looper.getMainLooper()).idle() }.exceptionOrNull()
        assertTrue(stop!!.stackTrace.any { it.className.startsWith(SettingsFragment::class.java.name) && it.methodName == "decodeString" })
    }
}
