/*
 * Stand-in for PSPDFKit's com.pspdfkit.annotations.actions.Action (named o.BaseAction, PdfAction and DocumentAction in the tree, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package o;

import com.pspdfkit.annotations.actions.ActionType;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAction {
    private final List<BaseAction> subActions;

    protected BaseAction() {
        this(null);
    }

    protected BaseAction(List<BaseAction> subActions) {
        this.subActions = subActions != null ? subActions : new ArrayList<>();
    }

    public abstract ActionType getType();

    public List<BaseAction> getSubActions() {
        return subActions;
    }
}
