/*
 * Stand-in for PSPDFKit's native annotation type (com.pspdfkit.internal.jni.NativeAnnotationType) (PSPDFKit SDK,
 * not served here): only the members the tree's code calls.
 */
package com.pspdfkit.internal.jni;

public enum NativeAnnotationType {
    NONE, CIRCLE, FILE, FREETEXT, HIGHLIGHT, INK, LINE, LINK, NOTE, POLYGON, POLYLINE, SCREEN, SOUND, SQUARE,
    SQUIGGLY, STAMP, STRIKEOUT, TEXT, UNDERLINE, WIDGET
}
