/*
 * Stand-in for PSPDFKit's SharingMenu, the action menu of share targets (renamed o.SharingMenu, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package o;

import com.pspdfkit.internal.f;
import com.pspdfkit.ui.actionmenu.ActionMenuItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SharingMenu {
    public final List<ActionMenuItem> menuItems = new ArrayList<>();
    /** The menu's view while it is shown, else null. */
    public f menuView;

    /** Removes the items of the given type. */
    public void removeMenuItems(ActionMenuItem.MenuItemType type) {
        Iterator<ActionMenuItem> it = menuItems.iterator();
        while (it.hasNext()) {
            if (it.next().type == type) {
                it.remove();
            }
        }
    }
}
