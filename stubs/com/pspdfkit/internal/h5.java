/*
 * Stand-in for PSPDFKit's obfuscated colour-picker icon helper com.pspdfkit.internal.h5 (PSPDFKit SDK, not served
 * here): a round swatch of the picked colour with a ring of the toolbar's icon colour. Only the members the tree's code
 * calls.
 */
package com.pspdfkit.internal;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public final class h5 {
    private h5() {
    }

    public static Drawable a(Context context, int ringColor, int color) {
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable swatch = new GradientDrawable();
        swatch.setShape(GradientDrawable.OVAL);
        swatch.setColor(color);
        swatch.setStroke(Math.round(2 * density), ringColor);
        swatch.setSize(Math.round(24 * density), Math.round(24 * density));
        return swatch;
    }
}
