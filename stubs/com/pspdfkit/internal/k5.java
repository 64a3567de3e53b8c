/*
 * Stand-in for PSPDFKit's obfuscated com.pspdfkit.internal.k5 (colour helper of the annotation property map)
 * (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package com.pspdfkit.internal;

public final class k5 {
    private k5() {
    }

    /** The colour (ARGB) as the annotation property map keeps it (an Object, so q1.a stores it). */
    public static Object d(int color) {
        return color;
    }
}
