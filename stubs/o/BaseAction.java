/*
 * Stand-in for PSPDFKit's com.pspdfkit.annotations.actions.Action (named o.BaseAction, PdfAction and DocumentAction in the tree, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package o;

import com.pspdfkit.annotations.actions.ActionType;

import java.util.List;

public abstract class BaseAction {
    protected BaseAction() {
    }

    /** The sub-actions are for PSPDFKit's engine to run, which needs a licence: nothing reads them here. */
    protected BaseAction(List<BaseAction> subActions) {
    }

    public abstract ActionType getType();
}
