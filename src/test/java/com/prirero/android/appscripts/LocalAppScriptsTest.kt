/*
 * Runs the open-agenda app script twice for one event and checks where it goes. With local
 * navigation off, it throws from scriptUrl and nothing is broadcast. With it on, the run succeeds
 * and broadcasts one openNav target to the activity. A local receiver on the execute-function
 * action collects each broadcast's target.
 */
package com.prirero.android.appscripts

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import app.AppDependencies
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.models.AppScriptInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.localNavigation

@RunWith(RobolectricTestRunner::class)
class LocalAppScriptsTest {

    /**
     * actions/open-agenda runs on the device (its openNav sent to the activity) only where the event's manifest enables
     * local navigation; else it goes to the node, whose script URL is a hidden lookup (AppScriptsExecutor.kt:128).
     */
    @Test
    fun aNativeScriptRunsOnTheDeviceOnlyWithLocalNavigation() {
        // Sets the current event first, so both runs below use this same event.
        runBlocking { AppDependencies.spanEventMapper.setEvent(PrireRoEvent(eid = "expo2024", pid = "p100", appEIDPID = "expo2024-p100")) }
        val targets = mutableListOf<String>()
        AppDependencies.localBroadcaster.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { targets += intent.getStringExtra("target")!! }
        }, IntentFilter("com.prirero.android.EXECUTE_PRIRERO_FUNCTION"))
        // runCatching keeps a thrown exception as the result, so the off case can inspect its
        // stack trace.
        val run = { runCatching { runBlocking { AppDependencies.appScriptsExecutor.runAppScript(AppScriptInfo("actions/open-agenda")) } } }

        localNavigation(false)
        val stop = run().exceptionOrNull()!!
        // Local broadcasts are delivered on the main looper, so it is drained before checking that
        // none came.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(targets.isEmpty())
        assertTrue(stop.stackTrace.any { it.methodName.startsWith("scriptUrl") })

        localNavigation(true)
        assertTrue(run().isSuccess)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(targets.toString(), targets.single().startsWith("prirero://openNav?"))
    }
}
