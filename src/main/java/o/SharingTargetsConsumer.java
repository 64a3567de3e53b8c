/*
 * Rebuilds a SharingMenu's items from an emitted list of sharing targets, then runs an optional
 * end action. Each emission drops the menu's STANDARD items and adds one SharingMenuItem per
 * SharingTarget, carrying its label and icon. The full item list is then pushed to the menu's view
 * if one is attached. Finally the end action is called, and any exception it throws is logged
 * rather than rethrown.
 */
package o;

import com.pspdfkit.internal.f;
import com.pspdfkit.ui.actionmenu.ActionMenuItem;
import com.pspdfkit.utils.PdfLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public final class SharingTargetsConsumer implements io.reactivex.functions.Consumer {
    private Callable endAction;
    private SharingMenu sharingMenu;

    public SharingTargetsConsumer(SharingMenu sharingMenu, Callable callable) {
        this.sharingMenu = sharingMenu;
        this.endAction = callable;
    }

    @Override
    public final void accept(Object obj) {
        int i;
        SharingMenu menu = this.sharingMenu;
        Callable callable = this.endAction;
        // The emitted value must be a List whose elements are SharingTarget, or the casts here and
        // in the loop throw ClassCastException.
        List list = (List) obj;
        // Standard items are removed before the new ones are added, so repeated emissions replace
        // earlier targets instead of piling up.
        menu.removeMenuItems(ActionMenuItem.MenuItemType.STANDARD);
        // A null list counts as empty: nothing is added, but the view is still refreshed and the
        // end action still runs.
        if (list != null) {
            i = list.size();
        } else {
            i = 0;
        }
        List arrayList = new ArrayList(i);
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                SharingTarget sharingTarget = (SharingTarget) it.next();
                arrayList.add(new SharingMenuItem(sharingTarget, sharingTarget.label, sharingTarget.icon));
            }
        }
        menu.menuItems.addAll(arrayList);
        f menuView = menu.menuView;
        if (menuView != null) {
            // The view gets the menu's whole item list, not just the new sharing items, so items
            // of other types stay visible.
            menuView.a(menu.menuItems);
        }
        if (callable != null) {
            try {
                callable.call();
            } catch (Exception e) {
                PdfLog.e("PSPDFKit.SharingMenu", e, "Error in endAction while refreshing sharing targets.");
            }
        }
    }
}
