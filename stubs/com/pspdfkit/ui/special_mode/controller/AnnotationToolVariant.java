/*
 * Stand-in for PSPDFKit's com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant (member names as the tree's decompiled copies call them) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package com.pspdfkit.ui.special_mode.controller;

public final class AnnotationToolVariant {
    /** The default variant of a tool. */
    public static AnnotationToolVariant read() {
        return DEFAULT;
    }

    private static final AnnotationToolVariant DEFAULT = new AnnotationToolVariant();

    private AnnotationToolVariant() {
    }
}
