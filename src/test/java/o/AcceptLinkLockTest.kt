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
import com.honda.hondaevents.R
import org.junit.Assert.assertEquals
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

    @Test
    fun invitationsAcceptLinkSkipsTheEventLock() {
        val lock = mapOf("enabled" to true, "lock_type" to "pin", "min_length" to 4, "max_failed_attempts" to 3,
            "expiration_time" to 0, "fingerprint" to false)
        val event = PrireRoEvent(eid = "expo2024", pid = "p100", appEIDPID = "expo2024-p100", eventSettings = mapOf("event_lock" to lock))
        runBlocking { AppDependencies.spanEventMapper.db.prireRoDao().insertEvent(event) }
        AppDependencies.encryptedPreferences("event_lock_user_data_secure_preferences").edit().putString("expo2024p100", "{}").commit()

        assertNull(open("prirero://invite?invitationToken=t1").supportFragmentManager.findFragmentByTag("event_lock_fragment"))
        assertTrue(open(null).supportFragmentManager.findFragmentByTag("event_lock_fragment") is ShowLockFragment)
    }

    @Test
    fun lastWrongCodeOpensTheEventListMarkedAsOpenedFromTheEventLock() {
        val lock = mapOf("enabled" to true, "lock_type" to "pin", "min_length" to 4, "max_failed_attempts" to 1,
            "expiration_time" to 0, "fingerprint" to false)
        val event = PrireRoEvent(eid = "expo2024", pid = "p100", appEIDPID = "expo2024-p100", eventSettings = mapOf("event_lock" to lock))
        runBlocking { AppDependencies.spanEventMapper.db.prireRoDao().insertEvent(event) }
        AppDependencies.encryptedPreferences("event_lock_user_data_secure_preferences").edit().putString("expo2024p100", "{\"lockPassword\":\"1234\"}").commit()
        val activity = open(null)
        val lockView = activity.supportFragmentManager.findFragmentByTag("event_lock_fragment")!!.requireView()
        lockView.findViewById<android.widget.EditText>(R.id.password)!!.setText("0000")
        lockView.findViewById<FloatingActionButton>(R.id.ok_button)!!.performClick()
        idle { activity.navigator?.currentDestination?.id == R.id.fragment_event_list }
        assertEquals(R.id.fragment_event_list, activity.navigator?.currentDestination?.id)
        assertEquals(true, activity.navigator?.currentBackStackEntry?.arguments?.getBoolean("openEventListFromEventLock"))
    }

    @Test
    fun rightCodeTakesTheEventLockAway() {
        val lock = mapOf("enabled" to true, "lock_type" to "pin", "min_length" to 4, "max_failed_attempts" to 3,
            "expiration_time" to 0, "fingerprint" to false)
        val event = PrireRoEvent(eid = "expo2024", pid = "p100", appEIDPID = "expo2024-p100", eventSettings = mapOf("event_lock" to lock))
        runBlocking { AppDependencies.spanEventMapper.db.prireRoDao().insertEvent(event) }
        AppDependencies.encryptedPreferences("event_lock_user_data_secure_preferences").edit().putString("expo2024p100", "{\"lockPassword\":\"1234\"}").commit()
        val activity = open(null)
        val lockView = activity.supportFragmentManager.findFragmentByTag("event_lock_fragment")!!.requireView()
        lockView.findViewById<android.widget.EditText>(R.id.password)!!.setText("1234")
        lockView.findViewById<FloatingActionButton>(R.id.ok_button)!!.performClick()
        idle { activity.supportFragmentManager.findFragmentByTag("event_lock_fragment") == null }
        assertNull(activity.supportFragmentManager.findFragmentByTag("event_lock_fragment"))
        assertEquals(R.id.fragment_home, activity.navigator?.currentDestination?.id)
    }

    /** With no code stored the event asks for one (SetLockFragment), whose onCreate stops in its tamper check (SetLockFragment.kt:89-166). */
    @Test
    fun withNoCodeStoredTheEventLockAsksForOneAndStopsAtItsTamperCheck() {
        val lock = mapOf("enabled" to true, "lock_type" to "pin", "min_length" to 4, "max_failed_attempts" to 3,
            "expiration_time" to 0, "fingerprint" to false)
        val event = PrireRoEvent(eid = "expo2024", pid = "p100", appEIDPID = "expo2024-p100", eventSettings = mapOf("event_lock" to lock))
        runBlocking { AppDependencies.spanEventMapper.db.prireRoDao().insertEvent(event) }
        val stop = runCatching { open(null) }.exceptionOrNull()
        assertTrue(stop!!.stackTrace.any { it.className == SetLockFragment::class.java.name && it.methodName == "onCreate" })
    }
}
