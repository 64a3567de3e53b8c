/*
 * Stand-in for PSPDFKit's com.pspdfkit.annotations.LineEndType (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package com.pspdfkit.annotations;

public enum LineEndType {
    NONE, SQUARE, CIRCLE, DIAMOND, OPEN_ARROW, CLOSED_ARROW, BUTT, REVERSE_OPEN_ARROW, REVERSE_CLOSED_ARROW, SLASH
}
