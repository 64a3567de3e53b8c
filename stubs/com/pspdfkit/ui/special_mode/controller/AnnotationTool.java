/*
 * Stand-in for PSPDFKit's com.pspdfkit.ui.special_mode.controller.AnnotationTool (the tools the tree's code names) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package com.pspdfkit.ui.special_mode.controller;

public enum AnnotationTool {
    NONE, HIGHLIGHT, NOTE, ERASER, INSTANT_COMMENT_MARKER, INSTANT_HIGHLIGHT_COMMENT
}
