/*
 * An action that targets a page by index and reports ActionType.GOTO; equality and hashing use
 * only that index.
 */
package o;

import com.pspdfkit.annotations.actions.ActionType;
import com.pspdfkit.internal.v;

import java.util.List;

public final class GoToPageAction extends BaseAction {
    public final int pageIndex;

    public GoToPageAction(int i) {
        this.pageIndex = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Because the class is final, this instanceof check also rules out subclasses, which keeps
        // equals symmetric.
        if (!(obj instanceof GoToPageAction)) {
            return false;
        }
        return this.pageIndex == ((GoToPageAction) obj).pageIndex;
    }

    @Override
    public final int hashCode() {
        // The hash is the index itself, matching equals: two actions for page 3 with different
        // child lists are equal and both hash to 3.
        return this.pageIndex;
    }

    @Override
    public final String toString() {
        StringBuilder builder = v.a("GoToAction{pageIndex=");
        builder.append(this.pageIndex);
        builder.append('}');
        return builder.toString();
    }

    /**
     * The list is passed to BaseAction and is ignored by equals and hashCode.
     */
    public GoToPageAction(int i, List<BaseAction> list) {
        super(list);
        this.pageIndex = i;
    }

    @Override
    public final ActionType getType() {
        return ActionType.GOTO;
    }

}
