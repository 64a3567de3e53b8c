package com.prirero.android.adapters.recyclerviews

/**
 * A screen whose list loads its next page when scrolled near the end: the scroll listener asks
 * [isBusy] first and calls [loadMore] with the next page's parameters only when no load runs.
 */
interface EndlessScroll {
    fun isBusy(): Boolean

    fun loadMore(params: Map<String, Any?>)
}
