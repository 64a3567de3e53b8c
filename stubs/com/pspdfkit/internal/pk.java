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
    private final int horizontalPadding;
    private final int verticalPadding;
    private final int previewHeight;

    private pk(Context context, int iconColor) {
        this.iconColor = iconColor;
        this.horizontalPadding = qq.a(context, 16);
        this.verticalPadding = qq.a(context, 8);
        this.previewHeight = qq.a(context, 48);
    }

    /** The theme of the context. */
    public static pk a(Context context) {
        TypedValue value = new TypedValue();
        boolean found = context.getTheme().resolveAttribute(android.R.attr.textColorPrimary, value, true);
        int color = found && value.resourceId != 0 ? context.getColor(value.resourceId) : found ? value.data : Color.BLACK;
        return new pk(context, color);
    }

    /** The colour of the inspector's icons and previews. */
    public int a() {
        return iconColor;
    }

    /** The horizontal padding of an inspector view. */
    public int b() {
        return horizontalPadding;
    }

    /** The vertical padding of an inspector view. */
    public int g() {
        return verticalPadding;
    }

    /** The height of a preview in an inspector view. */
    public int d() {
        return previewHeight;
    }
}
