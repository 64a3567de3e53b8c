/*
 * Stand-in for PSPDFKit's obfuscated device helper com.pspdfkit.internal.l6 (PSPDFKit SDK, not served here): only the
 * members the tree's code calls.
 */
package com.pspdfkit.internal;

import android.app.ActivityManager;
import android.content.Context;

public final class l6 {
    private l6() {
    }

    /** Whether the device is a low-memory one (search then keeps fewer results). */
    public static boolean e(Context context) {
        return ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).isLowRamDevice();
    }

    /** Whether the screen is at least the given number of dp wide. */
    public static boolean a(Context context, int minWidthDp) {
        return context.getResources().getConfiguration().screenWidthDp >= minWidthDp;
    }
}
