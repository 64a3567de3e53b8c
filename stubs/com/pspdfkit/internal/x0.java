/*
 * Stand-in for PSPDFKit's obfuscated editing-mode inspector factory com.pspdfkit.internal.x0 (PSPDFKit SDK, not served
 * here): an annotation's inspector views come from the annotation configuration of a loaded document, which needs the
 * licensed engine: here no annotation has any. Only the members the tree's code calls.
 */
package com.pspdfkit.internal;

import java.util.Collections;
import java.util.List;

import app.AnnotationEditingHandler;
import o.Annotation;
import o.InspectorItem;

public final class x0 {
    public x0(AnnotationEditingHandler controller) {
    }

    /** The inspector views of the annotation. */
    public List<InspectorItem> b(Annotation annotation) {
        return Collections.emptyList();
    }

    /** Whether the annotation has inspector views. */
    public boolean c(Annotation annotation) {
        return !b(annotation).isEmpty();
    }
}
