/*
 * Stand-in for PSPDFKit's internal string-builder helper com.pspdfkit.internal.va (PSPDFKit SDK, not served here):
 * only the members the tree's code calls.
 */
package com.pspdfkit.internal;

public final class va {
    private va() {
    }

    /** Appends the value, the character and the text, in that order. */
    public static StringBuilder a(StringBuilder builder, String value, char c, String text) {
        return builder.append(value).append(c).append(text);
    }
}
