package com.prirero.android.fragments.sync

import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.AppDependencies
import com.honda.hondaevents.R
import com.prirero.android.PrireRoActivity
import com.prirero.android.domain.data.model.PrireRoEvent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.ActivationScreens
import testsupport.ActivationScreens.idle

/**
 * The sync screen runs the activation of its code; the activation URL comes from a hidden class lookup
 * (EventActivationUseCase), whose emptied table stops it, so the screen shows the error.
 */
@RunWith(RobolectricTestRunner::class)
class SyncFragmentTest {

    private fun start(): PrireRoActivity {
        return ActivationScreens.start(settle = false)
    }

    private fun activate(code: String) = AppDependencies.localBroadcaster.sendBroadcast(
        Intent("com.prirero.android.EXECUTE_PRIRERO_FUNCTION").putExtra("target", "prirero://activateevent?{\"actcode\":\"$code\"}"))

    /** An invitation's code is checked against every stored account's invitations (none here): an installed event no longer invited goes. */
    @Test
    fun revokedInvitationCodeRemovesItsEventAndTearsDownToTheLandingPage() {
        val repository = AppDependencies.spanEventMapper
        runBlocking { repository.persistEvent(PrireRoEvent(eid = "old", pid = "p1", appEIDPID = "old-p1", actCode = "OLD24")) }
        val activity = start()
        activate("OLD24")
        idle { runBlocking { repository.countEvents() } == 0 && activity.navigator?.currentDestination?.id == R.id.fragment_landing }
        assertEquals(0, runBlocking { repository.countEvents() })
        assertEquals(R.id.fragment_landing, activity.navigator?.currentDestination?.id)
    }

    /** A rotation while the code installs: the first run ends with its screen's view, the recreated screen runs it again to its stop (the hidden activation URL). */
    @Test
    fun syncRecreatedWhileRunningStillEndsInItsError() {
        val controller = ActivationScreens.controller()
        ActivationScreens.idle()
        activate("EXPO24")
        // The sync screen has started the install (its request runs off the main thread): rotate.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.fragment_sync, controller.get().navigator?.currentDestination?.id)
        controller.recreate()
        // The recreated screen's own dialog (its run may end within recreate()): one shown by a window of the recreated activity.
        val ofRecreated = { ShadowDialog.getShownDialogs().lastOrNull { d -> generateSequence(d.context) { (it as? ContextWrapper)?.baseContext }.any { it === controller.get() } } }
        idle { ofRecreated() != null }
        assertEquals("general.error", ofRecreated()!!.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    /** A code the server does not know (404) shows its error and the sync ends; closing it leaves for the landing page, with nothing left to go back to. */
    @Test
    fun closingTheSyncErrorShowsTheLandingPageAlone() {
        val activity = start()
        activate("NEW24")
        idle { ShadowDialog.getLatestDialog() != null && !SyncCoordinator.instance.isSyncing }
        assertEquals(R.id.fragment_sync, activity.navigator?.currentDestination?.id)
        assertEquals("activation.error.invalid_code", ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals(false, SyncCoordinator.instance.isSyncing)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.fragment_landing, activity.navigator?.currentDestination?.id)
        assertNull(activity.navigator?.previousBackStackEntry)
    }
}
