/*
 * Stand-in for PSPDFKit's obfuscated com.pspdfkit.internal.k5 (colour helper of the annotation property map)
 * (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package com.pspdfkit.internal;

public final class k5 {
    private k5() {
    }

    /** The colour (ARGB) as the annotation property map keeps it. */
    public static Integer d(int color) {
        return color;
    }
}
