package common;

import o.EventProperty;

/**
 * Analytics property of an agenda filter event: the list, and when given, whether the filters were applied, which
 * ones and the search query.
 */
public final class AgendaFilterProperty extends EventProperty {
    public String listId;
    public Boolean hasBeenApplied;
    public String filters;
    public String query;

    public AgendaFilterProperty(String listId) {
        this.listId = listId;
    }

    public final void setHasBeenApplied(boolean hasBeenApplied) {
        this.hasBeenApplied = hasBeenApplied;
    }

    public final void setFilters(String filters) {
        this.filters = filters;
    }

    public final void setQuery(String query) {
        this.query = query;
    }
}
