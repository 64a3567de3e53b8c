/*
 * Stand-in for PSPDFKit's com.pspdfkit.annotations.configuration.AnnotationProperty (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package com.pspdfkit.annotations.configuration;

public enum AnnotationProperty {
    COLOR, FILL_COLOR, THICKNESS, TEXT_SIZE, FONT, OPACITY, BORDER_STYLE, LINE_ENDS, OVERLAY_TEXT, REPEAT_OVERLAY_TEXT, ANNOTATION_NOTE
}
