/*
 * Stand-in for PSPDFKit's com.pspdfkit.ui.special_mode.controller.AnnotationTool (the tools the tree's code names) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package com.pspdfkit.ui.special_mode.controller;

import com.pspdfkit.annotations.AnnotationType;

public enum AnnotationTool {
    NONE(AnnotationType.NONE), HIGHLIGHT(AnnotationType.HIGHLIGHT), NOTE(AnnotationType.NOTE), ERASER(AnnotationType.NONE),
    INSTANT_COMMENT_MARKER(AnnotationType.NOTE), INSTANT_HIGHLIGHT_COMMENT(AnnotationType.HIGHLIGHT);

    /** The type of the annotations the tool makes (toAnnotationType(); the tree's name). */
    public final AnnotationType access$001;

    AnnotationTool(AnnotationType type) {
        this.access$001 = type;
    }
}
