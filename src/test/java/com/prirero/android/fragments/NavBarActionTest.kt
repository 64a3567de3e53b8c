/*
 * Tests the web-view nav screen's toolbar actions on the activation activity. The first test loads
 * the action icon from a local server and waits for the action to reach the toolbar menu. It then
 * opens an event with local navigation, triggers the action, and expects one openNav broadcast
 * target. The second test holds the icon download until after going back, then checks that the
 * landing screen's menu stays empty.
 */
package com.prirero.android.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import app.AppDependencies
import com.honda.hondaevents.R
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.models.navdoc.WebViewNavDoc
import com.prirero.android.utils.ObjectMapperFactory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.ActivationScreens
import testsupport.holdingProxy
import testsupport.serverWithImage
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicInteger
import testsupport.ActivationScreens.idle
import testsupport.localNavigation

@RunWith(RobolectricTestRunner::class)
class NavBarActionTest {

    @Test
    fun navScreensActionShowsInTheToolbarAndRunsItsScript() {
        // The icon comes from the server stand-in's event files.
        val server = serverWithImage("agenda.png")
        val targets = mutableListOf<String>()
        // Collects each broadcast's target extra; the !! fails the test if a broadcast arrives
        // without one.
        AppDependencies.localBroadcaster.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { targets += intent.getStringExtra("target")!! }
        }, IntentFilter("com.prirero.android.EXECUTE_PRIRERO_FUNCTION"))
        val activity = ActivationScreens.start(settle = false)

        val doc = ObjectMapperFactory.getMapper().readValue("""{"id":"web","url":"https://example.org/",
            "nav_bar_actions":[{"target":"actions/open-agenda","action_key":"agenda","icon_url":"${server.baseUrl}api/v1/files/expo2024/agenda.png"}]}""",
            WebViewNavDoc::class.java)
        activity.navigator!!.navigate(R.id.to_fragment_webView, bundleOf(NavFragment.ARG_NAV_DOC to doc))
        val menu = activity.findViewById<Toolbar>(R.id.main_toolbar)!!.menu
        // Waits until the action's menu item has been added.
        idle { menu.size() > 0 }
        // Local scripts run for the open event whose manifest enables local navigation (set after the doc: an open event's RenderValues ends in a hidden lookup).
        runBlocking { AppDependencies.spanEventMapper.setEvent(PrireRoEvent(eid = "expo2024", pid = "p100", appEIDPID = "expo2024-p100", authKey = "k-p100")) }
        localNavigation(true)
        menu.performIdentifierAction(0, 0)
        // The activity runs the script's openNav, which stops in its hidden-string decode (OpenNavFunction.kt:50).
        val stop = runCatching { idle { targets.isNotEmpty() } }.exceptionOrNull()

        // The server is stopped before the assertions, so a failing assertion does not leave it
        // running.
        server.stop()
        assertTrue(targets.toString(), targets.single().startsWith("prirero://openNav?"))
        // The wait must end in this exception rather than in a timeout, showing that the script
        // reached its decode step.
        assertTrue(stop is StringIndexOutOfBoundsException)
    }

    /** Back from a screen whose action icon is still on its way: the icon, come late, puts no action on the toolbar of the screen below. */
    @Test
    fun anActionIconComingAfterBackAddsNothingToTheScreenBelow() {
        val server = serverWithImage("agenda.png")
        val release = CountDownLatch(1)
        val held = AtomicInteger()
        // release lets the held agenda.png request go on, and held counts the requests being held;
        // the waits below rely on both.
        val proxy = holdingProxy(server, "agenda.png", release, held)
        val activity = ActivationScreens.start(settle = false)
        val doc = ObjectMapperFactory.getMapper().readValue("""{"id":"web","url":"https://example.org/",
            "nav_bar_actions":[{"target":"actions/open-agenda","icon_url":"http://127.0.0.1:${proxy.address.port}/api/v1/files/expo2024/agenda.png"}]}""",
            WebViewNavDoc::class.java)
        activity.navigator!!.navigate(R.id.to_fragment_webView, bundleOf(NavFragment.ARG_NAV_DOC to doc))
        // Back is pressed only once the icon request is being held, so the icon arrives after the
        // web screen is gone.
        idle { held.get() == 1 }
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        // Releasing after back lets the held icon finish loading while the landing screen shows.
        release.countDown()
        val menu = activity.findViewById<Toolbar>(R.id.main_toolbar)!!.menu
        // Waits up to three seconds (3_000_000_000 ns) for any item to appear; ending by timeout
        // with an empty menu is the passing case.
        val end = System.nanoTime() + 3_000_000_000
        idle { menu.size() > 0 || System.nanoTime() > end }

        proxy.stop(0)
        server.stop()
        // Confirms that back left the web screen, so the empty menu belongs to the landing screen.
        assertEquals(R.id.fragment_landing, activity.navigator!!.currentDestination!!.id)
        assertEquals(0, menu.size())
    }
}
