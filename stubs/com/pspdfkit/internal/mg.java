/*
 * Stand-in for PSPDFKit's obfuscated window helper com.pspdfkit.internal.mg (PSPDFKit SDK, not served here): only the
 * member the tree's code calls.
 */
package com.pspdfkit.internal;

import android.app.Activity;
import android.view.WindowInsets;

public final class mg {
    private mg() {
    }

    /** The height of the navigation bar at the bottom of the activity's window, 0 when there is none. */
    public static int a(Activity activity) {
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets != null ? insets.getSystemWindowInsetBottom() : 0;
    }
}
