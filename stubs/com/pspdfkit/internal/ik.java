/*
 * Stand-in for PSPDFKit's internal argument checks (com.pspdfkit.internal.ik) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package com.pspdfkit.internal;

public final class ik {
    private ik() {
    }

    /** Throws when the named argument is null. */
    public static void a(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Argument '" + name + "' may not be null.");
        }
    }

    /** Throws with the given message when the named argument is null. */
    public static void a(Object value, String name, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    /** Throws with the given message when the condition does not hold. */
    public static void b(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
