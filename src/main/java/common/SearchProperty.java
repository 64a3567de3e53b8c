package common;

import o.EventProperty;

/**
 * Analytics property of a search event: whether the search is on.
 */
public final class SearchProperty extends EventProperty {
    public boolean search;

    public final void setSearch(boolean search) {
        this.search = search;
    }
}
