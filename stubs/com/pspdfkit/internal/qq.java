/*
 * Stand-in for PSPDFKit's obfuscated size helper com.pspdfkit.internal.qq (PSPDFKit SDK, not served here): only the
 * members the tree's code calls.
 */
package com.pspdfkit.internal;

import android.content.Context;
import android.util.TypedValue;

public final class qq {
    private qq() {
    }

    /** The density-independent size in pixels. */
    public static int a(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
