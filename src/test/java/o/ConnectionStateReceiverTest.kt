package o

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.widget.TextView
import com.honda.hondaevents.R
import com.prirero.android.offline.OfflineDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import testsupport.ActivationScreens

@RunWith(RobolectricTestRunner::class)
class ConnectionStateReceiverTest {

    @After
    fun forgetConnection() = common.NetworkInfo.setConnected(null)

    @Test
    fun regainedConnectionShowsOnlineToastOnTheMainActivity() {
        ActivationScreens.start(settle = false)

        ConnectivityChangedReceiver.onConnected()
        shadowOf(Looper.getMainLooper()).idle()

        val text = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toast_message)
        assertEquals("offline.online", text!!.text.toString())
    }

    /** The system's connectivity change, heard while an event is open (ComponentManager's receiver), shows the offline dialog once the network is gone. */
    @Test
    fun lostConnectionShowsTheOfflineDialog() {
        val activity = ActivationScreens.openHome()
        val dialogs = { activity.supportFragmentManager.fragments.filterIsInstance<OfflineDialog>() }
        // A first change while connected, so the receiver's last state is "connected"
        activity.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
        runTasksUntil { ShadowLog.getLogs().any { it.msg.contains("Obtained connection") } }

        shadowOf(activity.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        activity.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
        runTasksUntil { dialogs().isNotEmpty() }

        val shown = dialogs()
        // Dismissed at once: its icon's frames would run on into the next test
        shown.forEach { it.dismissNow() }
        assertEquals(1, shown.size)
    }

    /**
     * Runs the main looper task by task while the check's worker thread runs, until [done] (30 s at most). Not idle(): the offline
     * dialog's refresh icon runs an infinite transition, whose frames never let the looper idle.
     */
    private fun runTasksUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).runOneTask()
            Thread.sleep(5)
        }
    }
}
