/*
 * Callbacks a host implements to react to a BaseActionMenu being prepared, displayed or removed,
 * and to its items being clicked or long-clicked.
 */
package o;

import com.pspdfkit.ui.actionmenu.ActionMenuItem;

public interface ActionMenuCallbacks {
    boolean onActionMenuItemClicked(BaseActionMenu menu, ActionMenuItem v);

    boolean onActionMenuItemLongClicked(BaseActionMenu menu, ActionMenuItem v);

    void onDisplayActionMenu(BaseActionMenu menu);

    boolean onPrepareActionMenu(BaseActionMenu menu);

    void onRemoveActionMenu(BaseActionMenu menu);
}
