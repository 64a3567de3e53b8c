/*
 * Represents a PDF action of type GOTO_REMOTE that targets a page index in another document given
 * by its path; nested actions are passed up to BaseAction.
 */
package o;

import com.pspdfkit.annotations.actions.ActionType;

import java.util.List;
import java.util.Objects;

public final class GoToRemoteAction extends BaseAction {
    public final String pdfPath;
    public final int pageIndex;

    public GoToRemoteAction(String pdfPath, int pageIndex, List<BaseAction> list) {
        super(list);
        this.pdfPath = pdfPath;
        this.pageIndex = pageIndex;
    }

    @Override
    public final ActionType getType() {
        return ActionType.GOTO_REMOTE;
    }

    @Override
    public final int hashCode() {
        // Only pdfPath and pageIndex take part in hashCode and equals, so two actions that differ
        // only in the list handed to the superclass are equal. A null pdfPath is allowed because
        // Objects.hash and Objects.equals accept null.
        return Objects.hash(this.pdfPath, Integer.valueOf(this.pageIndex));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GoToRemoteAction{pdfPath='");
        sb.append(this.pdfPath);
        sb.append('\'');
        sb.append(", pageIndex=");
        sb.append(this.pageIndex);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GoToRemoteAction)) {
            return false;
        }
        GoToRemoteAction goToRemoteAction = (GoToRemoteAction) obj;
        return this.pageIndex == goToRemoteAction.pageIndex && Objects.equals(this.pdfPath, goToRemoteAction.pdfPath);
    }
}
