/*
 * Stand-in for PSPDFKit's obfuscated custom colour picker com.pspdfkit.internal.x5 (PSPDFKit SDK, not served here):
 * only its colour listener, which the tree's code implements.
 */
package com.pspdfkit.internal;

public final class x5 {
    private x5() {
    }

    /** Hears each colour picked in the custom colour picker. */
    public interface d {
        void a(int color);
    }
}
