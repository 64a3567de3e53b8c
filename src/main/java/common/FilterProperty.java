package common;

import o.EventProperty;

/**
 * Analytics property of a filter event: whether it is the old agenda's filter and whether filters were applied or
 * changed (the tracker sends them as is_old_agenda and filters_applied_or_changed).
 */
public final class FilterProperty extends EventProperty {
    public boolean isOldAgenda;
    public boolean filtersAppliedOrChanged;

    public final void setFlagOne(boolean flagOne) {
        this.isOldAgenda = flagOne;
    }

    public final void setFlagTwo(boolean flagTwo) {
        this.filtersAppliedOrChanged = flagTwo;
    }
}
