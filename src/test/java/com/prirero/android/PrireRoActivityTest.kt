package com.prirero.android

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.AppDependencies
import com.honda.hondaevents.R
import com.prirero.android.domain.data.model.PrireRoEvent
import kotlinx.coroutines.runBlocking
import com.prirero.android.lock.data.LockProperties
import common.AppLockManager
import o.LockControllerImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class PrireRoActivityTest {

    /**
     * The landing page (its tamper check throws in onCreate: the test begins behind it) and screens of
     * other parts not in the build yet (the event home) stand in as empty fragments.
     */
    private class NotYetBuiltScreens : FragmentFactory() {
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
            try {
                if (className.endsWith(".LandingPageFragment")) Fragment() else super.instantiate(classLoader, className)
            } catch (e: Fragment.InstantiationException) {
                Fragment()
            }
    }

    private fun start(): PrireRoActivity {
        val controller = Robolectric.buildActivity(PrireRoActivity::class.java)
        controller.get().supportFragmentManager.fragmentFactory = NotYetBuiltScreens()
        return controller.setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun tappedNotificationOpensItsInstalledEventAtItsHome() {
        val event = PrireRoEvent(eid = "expo2024", pid = "p100", appEIDPID = "expo2024-p100")
        runBlocking { AppDependencies.spanEventMapper.db.prireRoDao().insertEvent(event) }
        val tap = Intent(RuntimeEnvironment.getApplication(), PrireRoActivity::class.java)
            .putExtra("event_id", "expo2024").putExtra("person_id", "p100")

        val controller = Robolectric.buildActivity(PrireRoActivity::class.java, tap)
        controller.get().supportFragmentManager.fragmentFactory = NotYetBuiltScreens()
        val activity = controller.setup().get()

        val end = System.currentTimeMillis() + 5000
        while (activity.navigator?.currentDestination?.id != R.id.fragment_home && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(R.id.fragment_home, activity.navigator?.currentDestination?.id)
        assertEquals("expo2024", AppDependencies.spanEventMapper.event.eid)
        // The open event's local notifications are scheduled: its script's URL is hidden (AppScriptsExecutor.scriptUrl).
        val scheduled = { ShadowLog.getLogs().any { "NotificationScheduler" in it.msg && "scriptUrl" in it.msg } }
        while (!scheduled() && System.currentTimeMillis() < end + 3000) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(scheduled())
    }

    @Test
    fun tornDownEventShowsTheEventListOrWithNoEventLeftTheLandingPage() {
        val activity = start()
        val teardown = Intent("SyncActivationUseCase.INTENT_TEARDOWN_EVENT")
        AppDependencies.localBroadcaster.sendBroadcast(teardown.putExtra("SyncActivationUseCase.INTENT_TEARDOWN_EVENT_TO_LANDING", false))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.fragment_event_list, activity.navigator?.currentDestination?.id)
        AppDependencies.localBroadcaster.sendBroadcast(teardown.putExtra("SyncActivationUseCase.INTENT_TEARDOWN_EVENT_TO_LANDING", true))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.fragment_landing, activity.navigator?.currentDestination?.id)
    }

    @Test
    fun enabledAppLockStopsAtItsHiddenPreferenceKeyAsTheAppComesToTheFront() {
        val cached = LockControllerImpl::class.java.getDeclaredField("properties").apply { isAccessible = true }
        val stored = AppLockManager::class.java.getDeclaredField("properties").apply { isAccessible = true }
        cached.set(AppDependencies.lockController(), LockProperties(mapOf("enabled" to true, "lock_type" to "pin", "title" to "t",
            "subtitle" to "s", "min_length" to 4, "max_failed_attempts" to 3, "expiration_time" to 0, "fingerprint" to false)))
        try {
            val stop = runCatching { start() }.exceptionOrNull()
            assertTrue(stop!!.stackTrace.any { it.className == "common.AppLockManager" && it.methodName == "isAppLockPreferenceSet" })
        } finally {
            cached.set(AppDependencies.lockController(), null)
            stored.set(AppLockManager.getInstance(), null)
        }
    }

    @Test
    fun broadcastFunctionRunsOnTheCurrentScreen() {
        val controller = Robolectric.buildActivity(PrireRoActivity::class.java)
        controller.get().supportFragmentManager.fragmentFactory = NotYetBuiltScreens()
        val activity = controller.setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        AppDependencies.localBroadcaster.sendBroadcast(Intent("com.prirero.android.EXECUTE_PRIRERO_FUNCTION")
            .putExtra("target", "prirero://showloadingindicator?{\"enabled\":true}"))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.main_loading)!!.visibility)
    }
}
