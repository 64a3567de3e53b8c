package com.prirero.android.adapters.listviews;

/**
 * Told when a list's search or filters have been applied to its rows, with what was found.
 */
public interface FilteringFinishedListener {

    /** What a search or filtering left: rows, or nothing for the filters or for the search text. */
    enum FilterResult {
        MATCHES,
        NOTHING_MATCH_FILTERS,
        NOTHING_MATCH_SEARCH
    }

    void onFilteringFinished(FilterResult result);
}
