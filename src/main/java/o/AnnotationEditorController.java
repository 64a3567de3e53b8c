/*
 * Wraps the annotation editor kept in a FragmentManager under the tag "PSPDFKit.AnnotationEditor"
 * in a controller for a PdfFragment. createFor picks an editor for a given annotation, then passes
 * it the fragment, the listener and the annotation. attachTo only reconnects to an editor already
 * under that tag. Both return null when no editor is found or the fragment has no document.
 */
package o;

import androidx.fragment.app.FragmentManager;

import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.internal.a1;
import com.pspdfkit.internal.eh;
import com.pspdfkit.internal.ik;
import com.pspdfkit.internal.kk;
import com.pspdfkit.internal.sh;
import com.pspdfkit.internal.uf;
import com.pspdfkit.ui.PdfFragment;

public class AnnotationEditorController {
    public OnDismissListener dismissListener;
    public final FragmentManager fragmentManager;
    public a1 editor;

    public interface OnDismissListener {
        void onAnnotationEditorDismissed(AnnotationEditorController controller, boolean flag);
    }

    private AnnotationEditorController(a1 editor, FragmentManager fragmentManager) {
        this.editor = editor;
        this.fragmentManager = fragmentManager;
        // The callback is registered while the controller is built, so in createFor it is in place
        // before editor.b and editor.a(annotation) run.
        editor.a(new AnnotationEditorCallback(this));
    }

    private static a1 findOrCreateEditor(Class<? extends a1> editorClass, FragmentManager fragmentManager) {
        // Any object already under the tag is reused and cast, whatever editorClass was asked for;
        // a new instance is only returned, not added to the manager here.
        a1 editor = (a1) fragmentManager.findFragmentByTag("PSPDFKit.AnnotationEditor");
        if (editor != null) {
            return editor;
        }
        try {
            return editorClass.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            // Any reflection failure, such as a missing or inaccessible no-argument constructor,
            // is rethrown as IllegalStateException.
            throw new IllegalStateException("Could not instantiate annotation editor fragment. Fragment requires a public empty constructor!", e);
        }
    }

    public static AnnotationEditorController attachTo(PdfFragment pdfFragment, sh listener) {
        ik.a(listener, "onEditRecordedListener");
        // Returns null if the fragment has no manager, no editor is under the tag, or no document
        // is loaded; this path never creates an editor.
        if (pdfFragment.getFragmentManager() != null) {
            a1 editor = (a1) pdfFragment.requireFragmentManager().findFragmentByTag("PSPDFKit.AnnotationEditor");
            if (editor != null && pdfFragment.getDocument() != null) {
                editor.a(pdfFragment, listener);
                return new AnnotationEditorController(editor, pdfFragment.requireFragmentManager());
            }
            return null;
        }
        return null;
    }

    public static AnnotationEditorController createFor(Annotation annotation, PdfFragment pdfFragment, sh listener) {
        ik.a(annotation, "annotation");
        ik.a(pdfFragment, "fragment");
        ik.a(listener, "onEditRecordedListener");
        a1 editor = null;
        if (annotation.annotation.hasInstantComments()) {
            editor = findOrCreateEditor(eh.class, pdfFragment.requireFragmentManager());
        }
        // An editor is chosen when the annotation has instant comments, passes kk.n, is a NOTE, or
        // is FREETEXT and the uf check on the configuration passes; otherwise editor stays null
        // and the method returns null.
        if (kk.n(annotation) || annotation.getType() == AnnotationType.NOTE || (annotation.getType() == AnnotationType.FREETEXT && uf.j().b(pdfFragment.getConfiguration()))) {
            editor = findOrCreateEditor(eh.class, pdfFragment.requireFragmentManager());
        }
        if (editor != null && pdfFragment.getDocument() != null) {
            AnnotationEditorController annotationEditorController = new AnnotationEditorController(editor, pdfFragment.requireFragmentManager());
            editor.b(pdfFragment, listener);
            editor.a(annotation);
            return annotationEditorController;
        }
        return null;
    }
}
