/*
 * Stand-in for PSPDFKit's com.pspdfkit.ui.toolbar.ContextualToolbarMenuItem, one button of a contextual toolbar
 * (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package com.pspdfkit.ui.toolbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageButton;

public class ContextualToolbarMenuItem extends ImageButton {
    /** Where the item sits in its toolbar. */
    public enum Position {
        START, END
    }

    public final Position position;

    public ContextualToolbarMenuItem(Context context, int id, Drawable icon, String title, int iconColor,
                                     int backgroundColor, Position position) {
        super(context);
        setId(id);
        setImageDrawable(icon);
        setContentDescription(title);
        setBackgroundColor(backgroundColor);
        setIconColor(iconColor);
        this.position = position;
    }

    /** An item without sub-items. */
    public static ContextualToolbarMenuItem createSingleItem(Context context, int id, Drawable icon, String title,
                                                             int iconColor, int backgroundColor, Position position,
                                                             boolean selectable) {
        return new ContextualToolbarMenuItem(context, id, icon, title, iconColor, backgroundColor, position);
    }

    public void setIconColor(int color) {
        setColorFilter(color);
    }
}
