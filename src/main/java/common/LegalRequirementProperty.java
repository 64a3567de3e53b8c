package common;

import o.EventProperty;

/**
 * Analytics property of a legal requirement event: the class the request came from.
 */
public final class LegalRequirementProperty extends EventProperty {
    public String isFromClass;

    public final void setFromClass(String isFromClass) {
        this.isFromClass = isFromClass;
    }
}
