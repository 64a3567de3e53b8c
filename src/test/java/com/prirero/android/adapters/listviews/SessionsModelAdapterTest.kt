package com.prirero.android.adapters.listviews

import android.os.Looper
import com.prirero.android.adapters.listviews.FilteringFinishedListener.FilterResult
import com.prirero.android.models.navdoc.SessionsNavDoc
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SessionsModelAdapterTest {

    @Test
    fun searchKeepsMatchingSessionsAndTellsWhenNothingMatches() {
        val rows = listOf("Keynote", "Workshop").map { t -> BaseRowInfo().apply { title = t; rawData = mapOf("title" to t) } }
        val results = ArrayList<FilterResult>()
        val adapter = SessionsModelAdapter({ results.add(it) }, RuntimeEnvironment.getApplication(), SessionsNavDoc(), rows)

        fun search(text: String) {
            val before = results.size
            adapter.filter.setSearchText(text)
            adapter.filter.filter(text)
            var tries = 0
            while (results.size == before && tries++ < 300) {
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }

        search("key")
        assertEquals(FilterResult.MATCHES, results.last())
        assertEquals("Keynote", adapter.getGroup(0).row.title)
        assertEquals(1, adapter.groupCount)

        search("zzz")
        assertEquals(FilterResult.NOTHING_MATCH_SEARCH, results.last())
        assertEquals(0, adapter.groupCount)
    }
}
