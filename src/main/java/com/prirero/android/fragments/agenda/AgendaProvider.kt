package com.prirero.android.fragments.agenda

import com.prirero.android.models.navdoc.AgendaNavDoc

/** What the agenda screen gives its day pages: its document, each day's first page, search and filters. */
interface AgendaProvider {
    fun getLastNarrowingTimestamp(): Long
    fun getNumberOfDays(): Int
    fun getCalendarIndices(): ArrayList<Int>
    fun getEmptyStateData(): AgendaNavDoc.EmptyStateData?
    fun getSimpleDayInfo(position: Int): String
    fun getAgendaNavDoc(): AgendaNavDoc
    fun getFirstPage(position: Int): Map<String, Any>
    fun getFilters(): List<Map<String, Any>>?
    fun getSearchText(): String?
}
