/*
 * Stand-in for PSPDFKit's com.pspdfkit.annotations.BorderStyle (PSPDFKit SDK, not served here): only the members the
 * tree's code calls.
 */
package com.pspdfkit.annotations;

public enum BorderStyle {
    NONE, SOLID, DASHED
}
