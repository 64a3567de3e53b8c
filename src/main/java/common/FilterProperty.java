package common;

import o.EventProperty;

/**
 * Analytics property of a filter event: the two switches of the filter screen (filter on, map shown).
 */
public final class FilterProperty extends EventProperty {
    public boolean flagOne;
    public boolean flagTwo;

    public final void setFlagOne(boolean flagOne) {
        this.flagOne = flagOne;
    }

    public final void setFlagTwo(boolean flagTwo) {
        this.flagTwo = flagTwo;
    }
}
