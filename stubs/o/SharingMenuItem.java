/*
 * Stand-in for PSPDFKit's share menu item for one share target (renamed o.SharingMenuItem, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package o;

import android.graphics.drawable.Drawable;

import com.pspdfkit.ui.actionmenu.ActionMenuItem;

public class SharingMenuItem extends ActionMenuItem {
    public SharingMenuItem(SharingTarget target, String label, Drawable icon) {
        super(0, MenuItemType.STANDARD, label, icon);
    }
}
