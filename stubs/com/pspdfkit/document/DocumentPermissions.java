/*
 * Stand-in for PSPDFKit's com.pspdfkit.document.DocumentPermissions (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package com.pspdfkit.document;

public enum DocumentPermissions {
    PRINTING, MODIFICATION, EXTRACT, ANNOTATIONS_AND_FORMS, FILL_FORMS, EXTRACT_ACCESSIBILITY, ASSEMBLE, PRINT_HIGH_QUALITY
}
