/*
 * Stand-in for PSPDFKit's obfuscated com.pspdfkit.internal.kp (PSPDFKit SDK, not served here): only the members the tree's code calls.
 * What the SDK does in a() (called after a toolbar lets go of its controller) is not known from the callers:
 * here it does nothing.
 */
package com.pspdfkit.internal;

public final class kp {
    private kp() {
    }

    public static void a() {
    }
}
