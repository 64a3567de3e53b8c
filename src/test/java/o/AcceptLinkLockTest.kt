package o

import android.content.Intent
import android.net.Uri
import app.AppDependencies
import com.prirero.android.PrireRoActivity
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.lock.event.set.SetLockFragment
import com.prirero.android.lock.event.show.ShowLockFragment
import kotlinx.coroutines.runBlocking
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputLayout
import com.honda.hondaevents.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.ActivationScreens
import testsupport.ActivationScreens.idle

@RunWith(RobolectricTestRunner::class)
class AcceptLinkLockTest {

    private fun open(link: String?, eid: String = "expo2024", pid: String = "p100"): PrireRoActivity {
        val tap = Intent(RuntimeEnvironment.getApplication(), PrireRoActivity::class.java)
            .putExtra("event_id", eid).putExtra("person_id", pid)
        link?.let { tap.data = Uri.parse(it) }
        val activity = ActivationScreens.start(tap, unbuilt = true, settle = false)
        idle { activity.supportFragmentManager.findFragmentByTag("event_lock_fragment") != null }
        return activity
    }

    /**
     * An installed event, with its participant's session (the renewal at the process's start keeps it), locked by a PIN of
     * [maxFailedAttempts] tries; [userData] is its lock's stored data (none: no code set yet).
     */
    private fun lockedEvent(maxFailedAttempts: Int = 3, userData: String? = null, eid: String = "expo2024", pid: String = "p100",
                            description: Map<String, Any?> = emptyMap()) {
        val lock = mapOf("enabled" to true, "lock_type" to "pin", "min_length" to 4, "max_failed_attempts" to maxFailedAttempts,
            "expiration_time" to 0, "fingerprint" to false)
        val event = PrireRoEvent(eid = eid, pid = pid, appEIDPID = "$eid-$pid", authKey = "k-$pid", eventSettings = mapOf("event_lock" to lock),
            eventDescription = description, i18n = mapOf("event_lock.error.password_wrong" to "Wrong code, {0} left"))
        runBlocking { AppDependencies.spanEventMapper.db.prireRoDao().insertEvent(event) }
        userData?.let { AppDependencies.encryptedPreferences("event_lock_user_data_secure_preferences").edit().putString("$eid$pid", it).commit() }
    }

    /** Opens the event as a notification tap does, types [code] into its lock screen and taps OK. */
    private fun enterCode(code: String, eid: String = "expo2024", pid: String = "p100"): PrireRoActivity {
        val activity = open(null, eid, pid)
        val lockView = activity.supportFragmentManager.findFragmentByTag("event_lock_fragment")!!.requireView()
        lockView.findViewById<android.widget.EditText>(R.id.password)!!.setText(code)
        lockView.findViewById<FloatingActionButton>(R.id.ok_button)!!.performClick()
        return activity
    }

    @Test
    fun invitationsAcceptLinkSkipsTheEventLock() {
        lockedEvent(userData = "{}")

        assertNull(open("prirero://invite?invitationToken=t1").supportFragmentManager.findFragmentByTag("event_lock_fragment"))
        assertTrue(open(null).supportFragmentManager.findFragmentByTag("event_lock_fragment") is ShowLockFragment)
    }

    /** The lock screen names its event by the description's title, as the accounts dialog names an installed event. */
    @Test
    fun theEventLockNamesItsEventByItsTitle() {
        lockedEvent(userData = "{\"lockPassword\":\"1234\"}", description = mapOf("title" to "Expo 2024"))
        val lockView = open(null).supportFragmentManager.findFragmentByTag("event_lock_fragment")!!.requireView()
        assertEquals("Expo 2024", lockView.findViewById<android.widget.TextView>(R.id.event_name)!!.text.toString())
    }

    @Test
    fun theEventLockMasksTheTypedCode() {
        lockedEvent(userData = "{\"lockPassword\":\"1234\"}")
        val lockView = open(null).supportFragmentManager.findFragmentByTag("event_lock_fragment")!!.requireView()
        assertTrue(lockView.findViewById<android.widget.EditText>(R.id.password)!!.transformationMethod is android.text.method.PasswordTransformationMethod)
    }

    /** A wrong code counts down and says so; the last one opens the event list, the event wiped with its lock's data. */
    @Test
    fun lastWrongCodeOpensTheEventListMarkedAsOpenedFromTheEventLock() {
        lockedEvent(maxFailedAttempts = 2, userData = "{\"lockPassword\":\"1234\"}")
        val activity = enterCode("0000")
        val lockView = activity.supportFragmentManager.findFragmentByTag("event_lock_fragment")!!.requireView()
        // The event's text puts the tries left at {0}, as the app's texts hold their values (`QuestionSendCoroutine.kt:21`).
        assertEquals("Wrong code, 1 left", lockView.findViewById<TextInputLayout>(R.id.passwordTextInputLayout)!!.error.toString())
        lockView.findViewById<FloatingActionButton>(R.id.ok_button)!!.performClick()
        idle { activity.navigator?.currentDestination?.id == R.id.fragment_event_list }
        assertEquals(R.id.fragment_event_list, activity.navigator?.currentDestination?.id)
        assertEquals(true, activity.navigator?.currentBackStackEntry?.arguments?.getBoolean("openEventListFromEventLock"))
        // The event itself is wiped with its lock's data.
        assertEquals(emptyList<String>(), runBlocking { AppDependencies.spanEventMapper.db.prireRoDao().getEvents() }.map { it.appEIDPID })
        assertFalse(AppDependencies.encryptedPreferences("event_lock_user_data_secure_preferences").contains("expo2024p100"))
    }

    /**
     * One event's lock wiped it at its last wrong code; another event's lock then counts its own tries: a wrong code leaves one.
     * So does the wiped event's lock once the event is installed again.
     */
    @Test
    fun afterALockWipedItsEventAnotherEventsLockCountsItsOwnTries() {
        lockedEvent(maxFailedAttempts = 2, userData = "{\"lockPassword\":\"1234\"}")
        lockedEvent(maxFailedAttempts = 2, userData = "{\"lockPassword\":\"5678\"}", eid = "fair", pid = "p2")
        val wiped = enterCode("0000")
        wiped.supportFragmentManager.findFragmentByTag("event_lock_fragment")!!.requireView().findViewById<FloatingActionButton>(R.id.ok_button)!!.performClick()
        idle { wiped.navigator?.currentDestination?.id == R.id.fragment_event_list }

        val activity = enterCode("0000", "fair", "p2")
        idle()
        val lockView = activity.supportFragmentManager.findFragmentByTag("event_lock_fragment")?.view
        assertEquals("Wrong code, 1 left", lockView?.findViewById<TextInputLayout>(R.id.passwordTextInputLayout)?.error?.toString())
        assertEquals(listOf("fair-p2"), runBlocking { AppDependencies.spanEventMapper.db.prireRoDao().getEvents() }.map { it.appEIDPID })

        lockedEvent(maxFailedAttempts = 2, userData = "{\"lockPassword\":\"1234\"}")
        val again = enterCode("0000")
        idle()
        assertEquals("Wrong code, 1 left", again.supportFragmentManager.findFragmentByTag("event_lock_fragment")?.view
            ?.findViewById<TextInputLayout>(R.id.passwordTextInputLayout)?.error?.toString())
    }

    /**
     * A wrong code on one event's lock (one try left), then another event's notification tapped: its lock counts its own tries (three,
     * so the tries left differ from the tries used).
     */
    @Test
    fun aWrongCodeOnOneEventsLockLeavesAnotherEventsLockItsOwnTries() {
        lockedEvent(maxFailedAttempts = 2, userData = "{\"lockPassword\":\"1234\"}")
        lockedEvent(maxFailedAttempts = 3, userData = "{\"lockPassword\":\"5678\"}", eid = "fair", pid = "p2")
        enterCode("0000")

        val activity = enterCode("0000", "fair", "p2")
        idle()
        val lockView = activity.supportFragmentManager.findFragmentByTag("event_lock_fragment")?.view
        assertEquals("Wrong code, 2 left", lockView?.findViewById<TextInputLayout>(R.id.passwordTextInputLayout)?.error?.toString())
        assertEquals(setOf("expo2024-p100", "fair-p2"), runBlocking { AppDependencies.spanEventMapper.db.prireRoDao().getEvents() }.map { it.appEIDPID }.toSet())
    }

    @Test
    fun rightCodeTakesTheEventLockAway() {
        lockedEvent(userData = "{\"lockPassword\":\"1234\"}")
        val activity = enterCode("1234")
        idle { activity.supportFragmentManager.findFragmentByTag("event_lock_fragment") == null }
        assertNull(activity.supportFragmentManager.findFragmentByTag("event_lock_fragment"))
        assertEquals(R.id.fragment_home, activity.navigator?.currentDestination?.id)
    }

    /** With no code stored the event asks for one (SetLockFragment), whose onCreate stops in its tamper check (SetLockFragment.kt:90-167). */
    @Test
    fun withNoCodeStoredTheEventLockAsksForOneAndStopsAtItsTamperCheck() {
        lockedEvent()
        val stop = runCatching { open(null) }.exceptionOrNull()
        assertTrue(stop!!.stackTrace.any { it.className == SetLockFragment::class.java.name && it.methodName == "onCreate" })
    }
}
