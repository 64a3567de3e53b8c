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

    /** Runs the action each time the view is laid out anew. */
    public static void a(android.view.View view, Runnable action) {
        view.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> action.run());
    }

    /** The activity the view is shown in. */
    public static android.app.Activity a(android.view.View view) {
        Context context = view.getContext();
        while (!(context instanceof android.app.Activity) && context instanceof android.content.ContextWrapper) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return (android.app.Activity) context;
    }
}
