/*
 * Builds an action menu item of the FIXED type from an id, passing the title and icon resource ids
 * through ye.a to get the values the superclass takes.
 */
package o;

import android.content.Context;

import com.pspdfkit.internal.ye;
import com.pspdfkit.ui.actionmenu.ActionMenuItem;

public final class FixedMenuItem extends ActionMenuItem {

    public FixedMenuItem(Context context,
                         int id,
                         int titleRes,
                         int iconRes) {
        super(id,
                ActionMenuItem.MenuItemType.FIXED,
                ye.a(context, titleRes, null),
                ye.a(context, iconRes));
    }
}
