/*
 * Stand-in for PSPDFKit's com.pspdfkit.ui.actionmenu.ActionMenuItem (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package com.pspdfkit.ui.actionmenu;

import android.graphics.drawable.Drawable;

public class ActionMenuItem {
    public enum MenuItemType {
        STANDARD, FIXED
    }

    public final MenuItemType type;

    public ActionMenuItem(int id, MenuItemType type, String label, Drawable icon) {
        this.type = type;
    }
}
