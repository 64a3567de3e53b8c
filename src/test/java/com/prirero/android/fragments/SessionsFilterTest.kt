package com.prirero.android.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.widget.CheckedTextView
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.honda.hondaevents.R
import com.prirero.android.PrireRoActivity
import com.prirero.android.models.FiltersDocument
import com.prirero.android.models.navdoc.SessionsNavDoc
import com.prirero.android.utils.ObjectMapperFactory
import common.TranslationHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.ActivationScreens
import testsupport.ActivationScreens.idle

@RunWith(RobolectricTestRunner::class)
class SessionsFilterTest {

    /**
     * The sessions screen's Filters item opens the filters screen; the choice made there comes back to the
     * sessions screen, which sends it to its pages' lists (their SessionsModelAdapter keeps the matching
     * sessions; the pages themselves stop at SessionsListFragment.onCreate's tamper check).
     */
    @Test
    fun chosenTrackReachesTheSessionsLists() {
        val activity = ActivationScreens.start(settle = false)
        val sent = ArrayList<FiltersDocument>()
        openFilters(activity)
        val filters = activity.findViewById<ExpandableListView>(R.id.filters_list)!!
        LocalBroadcastManager.getInstance(activity).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                sent.add(intent.getSerializableExtra("filter") as FiltersDocument)
            }
        }, IntentFilter(SessionsListFragment.FILTER_RECEIVER))
        // Choices are sorted: Lab, Main.
        filters.performItemClick(filters, filters.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 1)), 1)
        val toolbar = activity.findViewById<Toolbar>(R.id.main_toolbar)!!
        idle { toolbar.menu.findItem(R.id.menu_done) != null }
        toolbar.menu.performIdentifierAction(R.id.menu_done, 0)
        idle { sent.isNotEmpty() }

        assertEquals(R.id.fragment_sessions, activity.navigator?.currentDestination?.id)
        assertEquals(listOf("Main"), sent.last().availableFilters[0].selectedChoices)
    }

    /**
     * A choice ticked on the filters screen, then a turn (the sessions screen's pages restored as plain screens: theirs
     * stop at their tamper check): the choice is still ticked.
     */
    @Test
    fun aChoiceTickedBeforeATurnStaysTicked() {
        val first = ActivationScreens.controller()
        openFilters(first.get())
        val filters = first.get().findViewById<ExpandableListView>(R.id.filters_list)!!
        filters.performItemClick(filters, filters.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 1)), 1)
        val saved = Bundle().also { first.saveInstanceState(it); first.pause().stop().destroy() }
        val turned = ActivationScreens.controller(swap = { if (it.endsWith(".SessionsListFragment")) Fragment() else null }, saved = saved)
        val main = { turned.get().findViewById<ExpandableListView>(R.id.filters_list)?.children?.filterIsInstance<CheckedTextView>()
            ?.firstOrNull { it.text == "Main" } }
        idle { main() != null }

        assertEquals(true, main()!!.isChecked)
    }

    /** A sessions screen with no sessions whose nothing_found placeholder gives no title_text shows the default title. */
    @Test
    fun anEmptyPlaceholderWithoutTitleShowsTheDefaultTitle() {
        val activity = ActivationScreens.start(settle = false)
        val doc = ObjectMapperFactory.getMapper().convertValue(mapOf("id" to "sessions", "title" to "Sessions",
            "render" to mapOf("regular" to mapOf("row_type" to "headingrow_nav"), "pagination" to mapOf("title" to "Day 1")),
            "nothing_found" to mapOf("subtitle_text" to "Check back later"), "ds" to mapOf("type" to "enum", "source" to emptyList<Any>())
        ), SessionsNavDoc::class.java)
        activity.navigator!!.navigate(R.id.to_fragment_sessions, bundleOf("nav_doc" to doc))
        idle { activity.findViewById<TextView>(R.id.no_data_description)?.text?.toString() == "Check back later" }

        val title = activity.findViewById<TextView>(R.id.no_data_title)!!
        assertEquals(TranslationHelper.getInstance().get("list_nav.nocontents.title"), title.text.toString())
        // Laid out, the placeholder shows on the screen under the toolbar, not 0 high below it.
        idle()
        assertTrue("title ${title.height} high at ${title.top}, off the screen", title.height > 0 && title.getGlobalVisibleRect(android.graphics.Rect()))
    }

    /** Opens the sessions screen of [activity] (Keynote on track Main, Workshop on Lab) and its filters screen. */
    private fun openFilters(activity: PrireRoActivity) {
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
        idle { toolbar.menu.findItem(R.id.menu_filtering_trigger)?.isVisible == true }

        toolbar.menu.performIdentifierAction(R.id.menu_filtering_trigger, 0)
        idle { activity.findViewById<ExpandableListView>(R.id.filters_list) != null }
    }
}
