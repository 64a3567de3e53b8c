/*
 * Tests that the agenda's filter screen hands the chosen filters back to the agenda through the
 * app's navigator. The test keeps the agenda's back-stack entry, pushes the filter screen with one
 * category, ticks its first option, presses Done and reads the categories left in the agenda
 * entry's saved state. Each idle wait lets the main looper build the views or menu that the next
 * step needs.
 */
package com.prirero.android.fragments.agenda

import android.widget.ExpandableListView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.honda.hondaevents.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.ActivationScreens
import testsupport.ActivationScreens.idle

@RunWith(RobolectricTestRunner::class)
class AgendaFilterTest {

    /** The agenda's filter screen (opened as AgendaNavFragment.showFiltersFragment does) hands the chosen option back. */
    @Test
    fun appliedOptionComesBackToTheAgenda() {
        // The agenda screen stands in as a plain screen: AgendaNavFragment itself stops at its tamper check in onCreate.
        val activity = ActivationScreens.start(swap = { if (it.endsWith(".AgendaNavFragment")) Fragment() else null }, settle = false)
        val nav = activity.navigator!!
        nav.navigate(R.id.to_fragment_agenda)
        // The entry is kept before the filter screen is pushed, since the chosen categories are
        // read back from this entry's savedStateHandle.
        val agenda = nav.currentBackStackEntry!!
        // Lab starts with true and Main without it, so ticking only Main should leave both
        // selected, as the last assertion expects.
        val categories = arrayListOf(FilterCategory("track", listOf(FilterOption("Main", "main"), FilterOption("Lab", "lab", true))))
        nav.navigate(R.id.to_fragment_agenda_filter, bundleOf("FiltersCategory" to categories, "FiltersListId" to "agenda"))
        idle { activity.findViewById<ExpandableListView>(R.id.filters_list)?.isGroupExpanded(0) == true }

        val list = activity.findViewById<ExpandableListView>(R.id.filters_list)!!
        // The packed position for group 0, child 0 becomes the list's flat row index. This needs
        // group 0 already expanded, which the wait above ensures.
        list.performItemClick(list, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0)), 0)
        val toolbar = activity.findViewById<Toolbar>(R.id.main_toolbar)!!
        // The Done item exists only after the filter screen has built its toolbar menu.
        idle { toolbar.menu.findItem(R.id.menu_done) != null }
        toolbar.menu.performIdentifierAction(R.id.menu_done, 0)
        idle { nav.currentDestination?.id == R.id.fragment_agenda }

        val back = agenda.savedStateHandle.get<ArrayList<FilterCategory>>("FiltersCategory")!!
        assertEquals(listOf(true, true), back[0].choices().map { it.isSelected })
    }
}
