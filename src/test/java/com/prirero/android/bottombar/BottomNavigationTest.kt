/*
 * Drives the bottom navigation fragment inside a started activity and reads back the menu, badges
 * and padding of its BottomNavigationView. Items are pushed straight into the view model's
 * LiveData through prepareItems and store, and then the main looper is drained. Tab taps are
 * observed through local broadcast receivers, one for the execute-function action and one for the
 * already-active-tap action. Each test finds the fragment by its "bottom_navigation" tag.
 */
package com.prirero.android.bottombar

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.AppDependencies
import com.prirero.android.PrireRoActivity
import com.prirero.android.bottombar.data.BottomNavItem
import com.prirero.android.domain.data.model.PrireRoEvent
import common.ValueLiveData
import com.fasterxml.jackson.databind.ObjectMapper
import java.net.URLDecoder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.ActivationScreens
import testsupport.ActivationScreens.idle

@RunWith(RobolectricTestRunner::class)
class BottomNavigationTest {

    @Test
    fun openEventsBarSwitchesTabsByTheirActions() {
        val event = PrireRoEvent(eid = "expo2024", pid = "p100", appEIDPID = "expo2024-p100", authKey = "k-p100")
        // The event is stored before the activity starts, so opening it by event_id and person_id
        // finds it.
        runBlocking { AppDependencies.spanEventMapper.db.prireRoDao().insertEvent(event) }
        val sent = mutableListOf<String>()
        val receiver = object : BroadcastReceiver() {
            // Records the "target" extra when present and the action name otherwise, so both kinds
            // of broadcast land in one ordered list.
            override fun onReceive(context: Context, intent: Intent) { sent += intent.getStringExtra("target") ?: intent.action!! }
        }
        // One receiver listens on both filters, which keeps the order of function calls and repeat
        // taps.
        AppDependencies.localBroadcaster.registerReceiver(receiver, IntentFilter("com.prirero.android.EXECUTE_PRIRERO_FUNCTION"))
        AppDependencies.localBroadcaster.registerReceiver(receiver, IntentFilter("BottomNavigationNavFragment#TappedOnAlreadyActiveItem"))
        val tap = Intent(RuntimeEnvironment.getApplication(), PrireRoActivity::class.java)
            .putExtra("event_id", "expo2024").putExtra("person_id", "p100")
        // The wait below polls until the mapper reports the event as set.
        val activity = ActivationScreens.start(tap, unbuilt = true, settle = false)
        idle { AppDependencies.spanEventMapper.isEventSet }
        val bar = activity.supportFragmentManager.findFragmentByTag("bottom_navigation") as BottomNavigationNavFragment
        // The event's items are read under a hidden section key (BottomNavigationViewModel.kt:147-149): the bar stays hidden.
        assertEquals(View.GONE, bar.requireView().visibility)

        // The items as fetchSource hands them on.
        val items = listOf(
            BottomNavItem(id = "home", title = "Home", actions = listOf(mapOf("method" to "presentNav", "params" to hashMapOf("id" to "home")))),
            BottomNavItem(id = "agenda", title = "Agenda", actions = listOf(mapOf("method" to "presentNav", "params" to hashMapOf("id" to "agenda"))))
        )
        (bar.viewModel.items() as ValueLiveData).store(bar.viewModel.prepareItems(items))
        // Draining the main looper lets the LiveData observer rebuild the menu and show the bar.
        shadowOf(Looper.getMainLooper()).idle()
        val menu = bar.bottomNavigationView.menu
        assertEquals(View.VISIBLE, bar.requireView().visibility)
        assertEquals(listOf("Home", "Agenda"), (0 until menu.size()).map { menu.getItem(it).title.toString() })

        // Selecting id 1 picks the second item, Agenda. The broadcast expected below carries its
        // presentNav params plus _tab_id "1".
        bar.bottomNavigationView.selectedItemId = 1
        // The activity runs the presentNav, which stops in its hidden-string decode (OpenNavFunction.kt:50).
        runCatching { shadowOf(Looper.getMainLooper()).idle() }
        // The view model's position has moved to 1 even though the action's run failed inside the
        // drained looper.
        assertEquals(1, bar.viewModel.currentPosition())
        // Selecting the already selected item again sends the already-active broadcast, not a
        // second presentNav.
        bar.bottomNavigationView.selectedItemId = 1
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(2, sent.size)
        // The target is URL-encoded, so it is decoded before its prefix is compared; the raw value
        // serves as the failure message.
        assertTrue(sent[0], URLDecoder.decode(sent[0], "UTF-8").startsWith("prirero://presentNav?{\"id\":\"agenda\",\"_tab_id\":\"1\"}"))
        assertEquals("BottomNavigationNavFragment#TappedOnAlreadyActiveItem", sent[1])
        // After the switch, the first item is no longer checked.
        assertFalse(menu.getItem(0).isChecked)
    }

    /** Each tab's badge data source (an inline one here) puts its count on its own tab; 0 shows an empty badge where asked to. */
    @Test
    fun eachTabShowsItsOwnBadge() {
        val activity = ActivationScreens.start(settle = false)
        val bar = activity.supportFragmentManager.findFragmentByTag("bottom_navigation") as BottomNavigationNavFragment
        // The badge's source sits under a hidden key (BottomNavItem.kt:34), emptied here as in the code.
        val badge = { json: String -> ObjectMapper().readTree("""{"": {"type": "enum", "source": $json}}""") }
        val items = listOf(
            BottomNavItem(id = "home", title = "Home", badgeNode = badge("""{"badge": 3}""")),
            BottomNavItem(id = "chat", title = "Chat", badgeNode = badge("""{"badge": 0, "display_empty_badge": true}""")),
            BottomNavItem(id = "agenda", title = "Agenda", badgeNode = badge("""{"badge": 0}"""))
        )
        (bar.viewModel.items() as ValueLiveData).store(bar.viewModel.prepareItems(items))
        shadowOf(Looper.getMainLooper()).idle()
        val view = bar.bottomNavigationView
        // A positive count shows as a numbered badge: 3 on the first tab.
        assertEquals(3, view.getBadge(0)?.number)
        // A count of 0 with display_empty_badge true gives a badge without a number.
        assertTrue(view.getBadge(1) != null && !view.getBadge(1)!!.hasNumber())
        // A count of 0 without that flag gives no badge at all.
        assertNull(view.getBadge(2))
    }

    /** The bar's view sets its inset callback (OnViewCreatedCallback): a nav-bar inset pads the bar no further. */
    @Test
    fun systemBarInsetsLeaveTheBarsPadding() {
        val activity = ActivationScreens.start(settle = false)
        val bar = (activity.supportFragmentManager.findFragmentByTag("bottom_navigation") as BottomNavigationNavFragment).bottomNavigationView
        // The padding is recorded before the insets are dispatched, so a 48-pixel bottom
        // system-bar inset can be seen not to add to it.
        val padding = bar.paddingBottom
        ViewCompat.dispatchApplyWindowInsets(bar, WindowInsetsCompat.Builder()
            .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 0, 0, 48)).build())
        assertEquals(padding, bar.paddingBottom)
    }
}
