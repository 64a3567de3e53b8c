package com.prirero.android.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.widget.ExpandableListView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.honda.hondaevents.R
import com.prirero.android.PrireRoActivity
import com.prirero.android.models.FiltersDocument
import com.prirero.android.models.navdoc.SessionsNavDoc
import com.prirero.android.utils.ObjectMapperFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SessionsFilterTest {

    private class BehindLanding : FragmentFactory() {
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
            if (className.endsWith(".LandingPageFragment")) Fragment() else super.instantiate(classLoader, className)
    }

    /**
     * The sessions screen's Filters item opens the filters screen; the choice made there comes back to the
     * sessions screen, which sends it to its pages' lists (their SessionsModelAdapter keeps the matching
     * sessions; the pages themselves stop at SessionsListFragment.onCreate's tamper check).
     */
    @Test
    fun chosenTrackReachesTheSessionsLists() {
        val controller = Robolectric.buildActivity(PrireRoActivity::class.java)
        controller.get().supportFragmentManager.fragmentFactory = BehindLanding()
        val activity = controller.setup().get()
        val sent = ArrayList<FiltersDocument>()
        LocalBroadcastManager.getInstance(activity).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                sent.add(intent.getSerializableExtra("filter") as FiltersDocument)
            }
        }, IntentFilter(SessionsListFragment.FILTER_RECEIVER))

        val doc = ObjectMapperFactory.getMapper().convertValue(mapOf(
            "id" to "sessions", "title" to "Sessions",
            "render" to mapOf("regular" to mapOf("row_type" to "headingrow_nav"), "pagination" to mapOf("title" to "Day 1")),
            "filters" to listOf(mapOf("title" to "Track", "key" to "{{track}}", "mode" to "list")),
            "ds" to mapOf("type" to "enum", "source" to listOf(
                mapOf("agenda_type" to "regular", "title" to "Keynote", "track" to "Main"),
                mapOf("agenda_type" to "regular", "title" to "Workshop", "track" to "Lab")))
        ), SessionsNavDoc::class.java)
        activity.navigator!!.navigate(R.id.to_fragment_sessions, bundleOf("nav_doc" to doc))
        val toolbar = activity.findViewById<Toolbar>(R.id.main_toolbar)!!
        idleUntil { toolbar.menu.findItem(R.id.menu_filtering_trigger)?.isVisible == true }

        toolbar.menu.performIdentifierAction(R.id.menu_filtering_trigger, 0)
        idleUntil { activity.findViewById<ExpandableListView>(R.id.filters_list) != null }
        val filters = activity.findViewById<ExpandableListView>(R.id.filters_list)!!
        // Choices are sorted: Lab, Main.
        filters.performItemClick(filters, filters.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 1)), 1)
        idleUntil { toolbar.menu.findItem(R.id.menu_done) != null }
        toolbar.menu.performIdentifierAction(R.id.menu_done, 0)
        idleUntil { sent.isNotEmpty() }

        assertEquals(R.id.fragment_sessions, activity.navigator?.currentDestination?.id)
        assertEquals(listOf("Main"), sent.last().availableFilters[0].selectedChoices)
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
