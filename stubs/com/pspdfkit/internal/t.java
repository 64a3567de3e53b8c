/*
 * Stand-in for PSPDFKit's obfuscated thread helper com.pspdfkit.internal.t (what uf.u() hands out) (PSPDFKit SDK,
 * not served here): only the members the tree's code calls.
 */
package com.pspdfkit.internal;

import android.os.Handler;
import android.os.Looper;

public final class t {
    private final Handler main = new Handler(Looper.getMainLooper());

    /** Runs the step on the main thread. */
    public void b(Runnable step) {
        main.post(step);
    }
}
