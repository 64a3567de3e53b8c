/*
 * Stand-in for PSPDFKit's obfuscated annotation editor fragment base com.pspdfkit.internal.a1 (the note editor
 * o.AnnotationEditorController shows) (PSPDFKit SDK, not served here): only the members the tree's code calls. Without the
 * engine the editor edits nothing, so it keeps nothing it is handed.
 */
package com.pspdfkit.internal;

import androidx.fragment.app.Fragment;

import com.pspdfkit.ui.PdfFragment;

import o.Annotation;
import o.AnnotationEditorCallback;

public abstract class a1 extends Fragment {
    public void a(AnnotationEditorCallback callback) {
    }

    public void a(PdfFragment pdfFragment, sh onEditRecordedListener) {
    }

    public void b(PdfFragment pdfFragment, sh onEditRecordedListener) {
        a(pdfFragment, onEditRecordedListener);
    }

    public void a(Annotation annotation) {
    }
}
