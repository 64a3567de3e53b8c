package com.prirero.android.fragments.paginatedlist

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import com.honda.hondaevents.R
import com.prirero.android.models.navdoc.NavDoc
import com.prirero.android.utils.ObjectMapperFactory
import common.TranslationHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.ActivationScreens
import testsupport.ActivationScreens.idle

@RunWith(RobolectricTestRunner::class)
class PaginatedListNavFrgTest {

    /**
     * The paginated list (`to_fragment_paginated_list`) pages a remote list; with no event there is no URL to load
     * from (with one, the URL is a hidden class lookup, DocumentPagingSource.kt:37), so it shows its no-contents
     * notice. Its Filters item opens the remote filters screen.
     */
    @Test
    fun aListWithNoEventShowsItsNoticeAndItsFiltersItemOpensTheFilters() {
        val activity = ActivationScreens.start(settle = false)
        val doc = ObjectMapperFactory.getObjectMapper().convertValue(
            mapOf("type" to "list_nav", "id" to "people", "remote_ds" to mapOf("path" to "/people")), NavDoc::class.java)
        activity.navigator!!.navigate(R.id.to_fragment_paginated_list, PaginatedListNavFrg.bundleFromNavDoc(doc))
        val notice = TranslationHelper.getInstance().translate("list_nav.nocontents.title")
        val title = { activity.findViewById<TextView>(R.id.no_data_title)?.text?.toString() }
        idle { title() == notice }
        assertEquals(notice, title())

        activity.findViewById<Toolbar>(R.id.main_toolbar)!!.menu.performIdentifierAction(R.id.menu_filtering_trigger, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.fragment_remote_filter, activity.navigator!!.currentDestination?.id)
    }

    /**
     * The list's search shows in its toolbar, and a query typed there outlives a turn: the list, made anew, shows it in
     * its search field (PaginatedListNavFrg.initSearchMenu sets it back and un-iconifies the field). As a collapsible
     * action view (menu_paginated_list_nav), the search showed as a blank item, and after a turn its field stayed hidden;
     * opening it emptied the query and reloaded the list unsearched.
     */
    @Test
    fun aTypedQueryShowsInTheSearchFieldAfterATurn() {
        val controller = ActivationScreens.controller()
        idle()
        val doc = ObjectMapperFactory.getObjectMapper().convertValue(
            mapOf("type" to "list_nav", "id" to "people", "remote_ds" to mapOf("path" to "/people")), NavDoc::class.java)
        controller.get().navigator!!.navigate(R.id.to_fragment_paginated_list, PaginatedListNavFrg.bundleFromNavDoc(doc))
        val search = { controller.get().findViewById<Toolbar>(R.id.main_toolbar)!!.menu.findItem(R.id.menu_search)?.actionView as? SearchView }
        idle { search()?.isShown == true }
        assertTrue("the search shows in the toolbar", search()!!.isShown)
        search()!!.isIconified = false
        search()!!.setQuery("fair", false)
        idle()

        RuntimeEnvironment.setQualifiers("+land")
        try {
            controller.recreate()
            idle { search() != null }
        } finally {
            RuntimeEnvironment.setQualifiers("+port")
        }
        assertTrue("the search field shows after the turn", search()!!.isShown && !search()!!.isIconified)
        assertEquals("fair", search()!!.query.toString())
    }
}
