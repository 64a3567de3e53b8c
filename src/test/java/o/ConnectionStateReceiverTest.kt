package o

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.widget.TextView
import app.AppDependencies
import com.honda.hondaevents.R
import com.prirero.android.offline.OfflineDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowConnectivityManager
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

    /**
     * The system's connectivity change, heard while an event is open (ComponentManager's receiver), shows the offline dialog once the
     * network is gone; two changes heard together (the system sends one per network gone): the checks run one after the other, as
     * AsyncTask's did, and one dialog shows.
     */
    @Test
    @Config(shadows = [SlowConnectivityManager::class])
    fun connectionLostTwiceAtOnceShowsOneOfflineDialog() {
        val activity = ActivationScreens.openHome()
        val dialogs = { activity.supportFragmentManager.fragments.filterIsInstance<OfflineDialog>() }
        activity.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
        runTasksUntil { ShadowLog.getLogs().any { it.msg.contains("Obtained connection") } }

        shadowOf(activity.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        activity.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
        activity.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
        runTasksUntil { ShadowLog.getLogs().count { it.msg.contains("Lost connection") } == 2 }
        // Each check sends its state before it logs: deliver what both sent (a state-less intent flushes the queue) and show their dialogs.
        AppDependencies.localBroadcaster.sendBroadcastSync(Intent(ConnectivityChangedReceiver.ACTION_CONNECTION_STATE))
        activity.supportFragmentManager.executePendingTransactions()

        val shown = dialogs()
        shown.forEach { it.dismissNow() }
        assertEquals(1, shown.size)
    }

    /**
     * The connection lost while the main screen was stopped (its state saved) and back before the user returned to it: the offline dialog
     * that could not show then does not show on the return, the network being back; still gone, it does.
     */
    @Test
    fun connectionBackBeforeTheReturnShowsNoOfflineDialog() {
        lateinit var controller: ActivityController<com.prirero.android.PrireRoActivity>
        val activity = ActivationScreens.openHome { controller = it }
        val network = shadowOf(activity.getSystemService(ConnectivityManager::class.java))
        val connection = activity.getSystemService(ConnectivityManager::class.java)!!.activeNetworkInfo
        val change = { activity.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE")) }
        val heard = { state: String -> ShadowLog.getLogs().count { it.msg.contains("$state connection") } }
        change()
        ActivationScreens.idle { heard("Obtained") == 1 }
        controller.pause().stop()

        network.setActiveNetworkInfo(null)
        change()
        ActivationScreens.idle { heard("Lost") == 1 }
        network.setActiveNetworkInfo(connection)
        change()
        ActivationScreens.idle { heard("Obtained") == 2 }
        val dialogsOnReturn = {
            AppDependencies.localBroadcaster.sendBroadcastSync(Intent(ConnectivityChangedReceiver.ACTION_CONNECTION_STATE))
            controller.restart().resume()
            activity.supportFragmentManager.executePendingTransactions()
            activity.supportFragmentManager.fragments.filterIsInstance<OfflineDialog>().onEach { it.dismissNow() }.size
        }
        val back = dialogsOnReturn()
        // Still gone on the return, it shows then.
        controller.pause().stop()
        network.setActiveNetworkInfo(null)
        change()
        ActivationScreens.idle { heard("Lost") == 2 }
        assertEquals(listOf(0, 1), listOf(back, dialogsOnReturn()))
    }

    /** The system's network query takes its time off the main thread, as its binder call does on a device. */
    @Implements(ConnectivityManager::class)
    class SlowConnectivityManager : ShadowConnectivityManager() {
        @Implementation
        override fun getActiveNetworkInfo(): android.net.NetworkInfo? {
            if (Looper.myLooper() != Looper.getMainLooper()) Thread.sleep(200)
            return super.getActiveNetworkInfo()
        }
    }

    /**
     * Runs the main looper task by task while the check's worker thread runs, until [done] (30 s at most). Not idle(): the offline
     * dialog's refresh icon runs an infinite transition, whose frames never let the looper idle.
     */
    private fun runTasksUntil(done: () -> Boolean) {
        val end = System.nanoTime() / 1_000_000 + 30_000
        while (!done() && System.nanoTime() / 1_000_000 < end) {
            shadowOf(Looper.getMainLooper()).runOneTask()
            Thread.sleep(5)
        }
    }
}
