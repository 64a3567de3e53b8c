/*
 * Stand-in for PSPDFKit's obfuscated com.pspdfkit.internal.ui.a (PSPDFKit SDK, not served here): only the
 * members the tree's code calls.
 */
package com.pspdfkit.internal.ui;

public final class a {
    private a() {
    }

    /** A hold a shown view takes and lets go when it hides. */
    public static final class b {
        public boolean released;
    }
}
