/*
 * Stand-in for PSPDFKit's internal unique-id source (com.pspdfkit.internal.tk) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package com.pspdfkit.internal;

public final class tk {
    /** A new unique id. */
    public String a() {
        return java.util.UUID.randomUUID().toString();
    }
}
