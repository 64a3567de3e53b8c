/*
 * Stand-in for PSPDFKit's com.pspdfkit.annotations.AnnotationType (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package com.pspdfkit.annotations;

public enum AnnotationType {
    NONE, CIRCLE, FILE, FREETEXT, HIGHLIGHT, INK, LINE, LINK, NOTE, POLYGON, POLYLINE, SCREEN, SOUND, SQUARE,
    SQUIGGLY, STAMP, STRIKEOUT, TEXT, UNDERLINE, WIDGET
}
