/*
 * Stand-in for PSPDFKit's internal localisation helper (com.pspdfkit.internal.ye): strings and drawables from the app's resources (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package com.pspdfkit.internal;

public final class ye {
    private ye() {
    }

    public static String a(android.content.Context context, int stringRes, android.view.View view) {
        return context.getString(stringRes);
    }

    public static android.graphics.drawable.Drawable a(android.content.Context context, int drawableRes) {
        return androidx.core.content.ContextCompat.getDrawable(context, drawableRes);
    }
}
