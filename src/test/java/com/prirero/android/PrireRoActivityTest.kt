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
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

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
