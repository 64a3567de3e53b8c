/*
 * Stand-in for PSPDFKit's obfuscated note editor fragment com.pspdfkit.internal.eh (PSPDFKit SDK, not served here):
 * the editor o.AnnotationEditorController makes for notes and Instant comments.
 */
package com.pspdfkit.internal;

public class eh extends a1 {
    public eh() {
    }
}
