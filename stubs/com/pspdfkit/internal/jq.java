/*
 * Stand-in for PSPDFKit's internal collection helper (com.pspdfkit.internal.jq) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package com.pspdfkit.internal;

import java.util.ArrayList;
import java.util.Set;

public final class jq {
    private jq() {
    }

    /** The set's page indexes as a list. */
    public static ArrayList<Integer> a(Set<Integer> pages) {
        return new ArrayList<>(pages);
    }

    /** Whether the two values are equal (both may be null). */
    public static boolean a(Object first, Object second) {
        return java.util.Objects.equals(first, second);
    }
}
