package app

import core.AppState
import o.ConnectivityChangedReceiver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.ActivationScreens

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun startedActivityBringsTheProcessAndItsComponentsUp() {
        ActivationScreens.start()
        assertTrue(AppState.isInForeground())
        // ComponentManager.onStart (the process lifecycle's observer since App.onCreate) listens for connectivity changes.
        val receivers = shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers
        assertTrue(receivers.any { it.broadcastReceiver is ConnectivityChangedReceiver })
    }
}
