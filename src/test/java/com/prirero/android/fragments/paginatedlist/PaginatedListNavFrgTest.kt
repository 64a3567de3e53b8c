package com.prirero.android.fragments.paginatedlist

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.honda.hondaevents.R
import com.prirero.android.models.navdoc.NavDoc
import com.prirero.android.utils.ObjectMapperFactory
import common.TranslationHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
}
