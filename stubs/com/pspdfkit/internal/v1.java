/*
 * Stand-in for PSPDFKit's obfuscated hide-action target com.pspdfkit.internal.v1 (PSPDFKit SDK, not served here): a
 * form field's name, or else an annotation's object number. Only the members the tree's code calls.
 */
package com.pspdfkit.internal;

public final class v1 {
    private final String fieldName;
    private final int annotationIndex;

    public v1(String fieldName, int annotationIndex) {
        this.fieldName = fieldName;
        this.annotationIndex = annotationIndex;
    }

    /** The field's name, or null for an annotation target. */
    public String a() {
        return fieldName;
    }

    /** The annotation's object number. */
    public int c() {
        return annotationIndex;
    }
}
