/*
 * Stand-in for PSPDFKit's obfuscated annotation editor fragment base com.pspdfkit.internal.a1 (the note editor
 * o.AnnotationEditorController shows) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package com.pspdfkit.internal;

import androidx.fragment.app.Fragment;

import com.pspdfkit.ui.PdfFragment;

import o.Annotation;
import o.AnnotationEditorCallback;

public abstract class a1 extends Fragment {
    /** Hears when the editor is dismissed, or null. */
    protected AnnotationEditorCallback callback;
    protected PdfFragment pdfFragment;
    protected sh onEditRecordedListener;
    /** The annotation being edited, or null. */
    protected Annotation annotation;

    public void a(AnnotationEditorCallback callback) {
        this.callback = callback;
    }

    /** Binds the editor again to the viewer (after a configuration change). */
    public void a(PdfFragment pdfFragment, sh onEditRecordedListener) {
        this.pdfFragment = pdfFragment;
        this.onEditRecordedListener = onEditRecordedListener;
    }

    /** Binds a new editor to the viewer. */
    public void b(PdfFragment pdfFragment, sh onEditRecordedListener) {
        a(pdfFragment, onEditRecordedListener);
    }

    public void a(Annotation annotation) {
        this.annotation = annotation;
    }
}
