/*
 * Stand-in for PSPDFKit's obfuscated creation-mode inspector factory com.pspdfkit.internal.t0 (PSPDFKit SDK, not served
 * here): the inspector views of the active tool come from the annotation configuration of a loaded document, which
 * needs the licensed engine: here no tool has any. Only the members the tree's code calls.
 */
package com.pspdfkit.internal;

import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

import java.util.Collections;
import java.util.List;

import app.AnnotationCreationHandler;
import o.InspectorItem;

public final class t0 {
    public t0(AnnotationCreationHandler controller) {
    }

    /** The inspector views of the tool and variant. */
    public List<InspectorItem> a(AnnotationTool tool, AnnotationToolVariant variant) {
        return Collections.emptyList();
    }

    /** Whether the tool and variant have inspector views. */
    public boolean b(AnnotationTool tool, AnnotationToolVariant variant) {
        return !a(tool, variant).isEmpty();
    }
}
