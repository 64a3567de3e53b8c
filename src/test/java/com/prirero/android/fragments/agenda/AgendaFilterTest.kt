package com.prirero.android.fragments.agenda

import android.os.Looper
import android.widget.ExpandableListView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.honda.hondaevents.R
import com.prirero.android.PrireRoActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AgendaFilterTest {

    /** The agenda screen stands in as a plain screen: AgendaNavFragment itself stops at its tamper check in onCreate. */
    private class Screens : FragmentFactory() {
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
            if (className.endsWith(".LandingPageFragment") || className.endsWith(".AgendaNavFragment")) Fragment()
            else super.instantiate(classLoader, className)
    }

    /** The agenda's filter screen (opened as AgendaNavFragment.showFiltersFragment does) hands the chosen option back. */
    @Test
    fun appliedOptionComesBackToTheAgenda() {
        val activity = Robolectric.buildActivity(PrireRoActivity::class.java)
            .also { it.get().supportFragmentManager.fragmentFactory = Screens() }.setup().get()
        val nav = activity.navigator!!
        nav.navigate(R.id.to_fragment_agenda)
        val agenda = nav.currentBackStackEntry!!
        val categories = arrayListOf(FilterCategory("track", listOf(FilterOption("Main", "main"), FilterOption("Lab", "lab", true))))
        nav.navigate(R.id.to_fragment_agenda_filter, bundleOf("FiltersCategory" to categories, "FiltersListId" to "agenda"))
        idleUntil { activity.findViewById<ExpandableListView>(R.id.filters_list)?.isGroupExpanded(0) == true }

        val list = activity.findViewById<ExpandableListView>(R.id.filters_list)!!
        list.performItemClick(list, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0)), 0)
        val toolbar = activity.findViewById<Toolbar>(R.id.main_toolbar)!!
        idleUntil { toolbar.menu.findItem(R.id.menu_done) != null }
        toolbar.menu.performIdentifierAction(R.id.menu_done, 0)
        idleUntil { nav.currentDestination?.id == R.id.fragment_agenda }

        val back = agenda.savedStateHandle.get<ArrayList<FilterCategory>>("FiltersCategory")!!
        assertEquals(listOf(true, true), back[0].choices().map { it.isSelected })
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
