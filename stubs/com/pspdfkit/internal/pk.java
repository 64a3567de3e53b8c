/*
 * Stand-in for PSPDFKit's obfuscated inspector theme com.pspdfkit.internal.pk (PSPDFKit SDK, not served here):
 * only the members the tree's code calls.
 */
package com.pspdfkit.internal;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

public final class pk {
    private final int iconColor;

    private pk(int iconColor) {
        this.iconColor = iconColor;
    }

    /** The theme of the context. */
    public static pk a(Context context) {
        TypedValue value = new TypedValue();
        boolean found = context.getTheme().resolveAttribute(android.R.attr.textColorPrimary, value, true);
        int color = found && value.resourceId != 0 ? context.getColor(value.resourceId) : found ? value.data : Color.BLACK;
        return new pk(color);
    }

    /** The colour of the inspector's icons and previews. */
    public int a() {
        return iconColor;
    }
}
