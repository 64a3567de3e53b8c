/*
 * Error cases a paginated list can report: no data, no search results, no filter results.
 */
package com.prirero.android.fragments.paginatedlist

sealed class PaginatedListError : Throwable() {
    object NoData : PaginatedListError()
    object NoResultsForSearchQuery : PaginatedListError()
    object NoResultsForFilters : PaginatedListError()
}
