/*
 * Stand-in for PSPDFKit's internal string-builder helper (com.pspdfkit.internal.v) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package com.pspdfkit.internal;

public final class v {
    private v() {
    }

    public static StringBuilder a(String start) {
        return new StringBuilder(start);
    }
}
