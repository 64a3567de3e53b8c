package common;

import o.EventProperty;

/**
 * Analytics property of a search event: whether it is the old agenda's search (sent as is_old_agenda).
 */
public final class SearchProperty extends EventProperty {
    public boolean isOldAgenda;

    public final void setSearch(boolean search) {
        this.isOldAgenda = search;
    }
}
