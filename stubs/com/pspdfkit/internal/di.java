/*
 * Stand-in for PSPDFKit's obfuscated event source com.pspdfkit.internal.di (PSPDFKit SDK, not served here): only
 * the members the tree's code calls.
 */
package com.pspdfkit.internal;

public class di {
    /** Hears of each value the source sends. */
    public interface b {
        void a(di source, Object value);
    }
}
