/*
 * Stand-in for PSPDFKit's internal licence/feature checks (com.pspdfkit.internal.i9); this stand-in holds no licence, so every licensed feature is refused (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package com.pspdfkit.internal;

public final class i9 {
    static final i9 NO_LICENSE = new i9();

    private i9() {
    }

    /** Whether the licence includes the annotations component: no licence, so no. */
    public boolean a() {
        return false;
    }

    /** Whether the licence allows editing this kind of content under the given configuration: no licence, so no. */
    public boolean b(Object configuration) {
        return false;
    }

    /** Whether the licence lets the viewer create annotations of the type: no licence, so no. */
    public boolean a(com.pspdfkit.configuration.PdfConfiguration configuration, com.pspdfkit.annotations.AnnotationType type) {
        return false;
    }

    /** Whether the licence lets the viewer use the annotation tool: no licence, so no. */
    public boolean a(com.pspdfkit.configuration.PdfConfiguration configuration, com.pspdfkit.ui.special_mode.controller.AnnotationTool tool) {
        return false;
    }

    /** Whether form JavaScript is enabled by the licence: no licence, so no. */
    public boolean i() {
        return false;
    }
}
