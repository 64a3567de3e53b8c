package com.prirero.android

import android.content.Intent
import android.net.Uri
import android.widget.ImageButton
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import app.AppDependencies
import com.honda.hondaevents.R
import com.prirero.android.domain.data.model.PrireRoEvent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.ActivationScreens
import testsupport.ActivationScreens.idle
import testsupport.ShadowActivationPageFragment

/** The toolbar's up arrow and the system back on the open event's screens. */
@RunWith(RobolectricTestRunner::class)
class BackNavigationTest {

    private fun PrireRoActivity.upShown() = (supportActionBar!!.displayOptions and ActionBar.DISPLAY_HOME_AS_UP) != 0

    /** The event's home is the event's root: no up arrow. */
    @Test
    fun theHomeHasNoUpArrow() {
        val activity = ActivationScreens.openHome()
        idle()
        assertEquals(false, activity.upShown())
    }

    /** A password-reset link's page (over the landing page) shows the up arrow, which goes back to the landing page. */
    @Test
    @Config(shadows = [ShadowActivationPageFragment::class])
    fun upArrowGoesBackToTheScreenBelow() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("prirero://password-reset?resetPasswordToken=t"))
        val activity = ActivationScreens.start(link)
        // the page opens after the start's read of the active event (none)
        idle { activity.navigator?.currentDestination?.id == R.id.fragment_change_password }
        assertEquals(true, activity.upShown())
        activity.findViewById<Toolbar>(R.id.main_toolbar)!!.children.filterIsInstance<ImageButton>().first().performClick()
        idle()
        assertEquals(R.id.fragment_landing, activity.navigator?.currentDestination?.id)
    }

    /**
     * A reset link's set-code screen (put in activity_container at the start) covers the event home a notification's tap opens:
     * back leaves the home under it. No event is active at the start: with one, the code would be checked before or after
     * that event opened, by timing (Room's read of it may end before it suspends, PrireRoActivity.kt:215).
     */
    @Test
    fun backOnTheSetAppLockScreenLeavesTheScreenItCovers() {
        runBlocking { AppDependencies.spanEventMapper.db.prireRoDao().insertEvent(PrireRoEvent(eid = "a", pid = "p1", appEIDPID = "a-p1")) }
        AppDependencies.preferences("appLockPreferences").edit().putString("resetAppCode", "123456;").apply()
        val controller = ActivationScreens.controller(Intent(Intent.ACTION_VIEW, Uri.parse("prirero://resetAppLock?token=123456")))
        controller.newIntent(Intent().putExtra("event_id", "a").putExtra("person_id", "p1"))
        val activity = controller.get()
        idle { activity.navigator?.currentDestination?.id == R.id.fragment_home }
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("app_lock_fragment"))
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(R.id.fragment_home, activity.navigator?.currentDestination?.id)
    }
}
