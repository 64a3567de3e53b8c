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

    private fun open(link: String?): PrireRoActivity {
        val tap = Intent(RuntimeEnvironment.getApplication(), PrireRoActivity::class.java)
            .putExtra("event_id", "expo2024").putExtra("person_id", "p100")
        link?.let { tap.data = Uri.parse(it) }
        val activity = ActivationScreens.start(tap, unbuilt = true, settle = false)
        idle { activity.supportFragmentManager.findFragmentByTag("event_lock_fragment") != null }
        return activity
    }

    /**
     * An installed event, with its participant's session (the renewal at the process's start keeps it), locked by a PIN of
     * [maxFailedAttempts] tries; [userData] is its lock's stored data (none: no code set yet).
     */
    private fun lockedEvent(maxFailedAttempts: Int = 3, userData: String? = null) {
        val lock = mapOf("enabled" to true, "lock_type" to "pin", "min_length" to 4, "max_failed_attempts" to maxFailedAttempts,
            "expiration_time" to 0, "fingerprint" to false)
        val event = PrireRoEvent(eid = "expo2024", pid = "p100", appEIDPID = "expo2024-p100", authKey = "k-p100", eventSettings = mapOf("event_lock" to lock),
            i18n = mapOf("event_lock.error.password_wrong" to "Wrong code, {0} left"))
        runBlocking { AppDependencies.spanEventMapper.db.prireRoDao().insertEvent(event) }
        userData?.let { AppDependencies.encryptedPreferences("event_lock_user_data_secure_preferences").edit().putString("expo2024p100", it).commit() }
    }

    /** Opens the event as a notification tap does, types [code] into its lock screen and taps OK. */
    private fun enterCode(code: String): PrireRoActivity {
        val activity = open(null)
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
