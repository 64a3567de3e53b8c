/*
 * Stand-in for PSPDFKit's annotation editor's dismiss callback (named o.AnnotationEditorCallback in the tree, defined
 * nowhere) (PSPDFKit SDK, not served here): tells the controller's dismiss listener when the editor closes.
 */
package o;

public final class AnnotationEditorCallback {
    private final AnnotationEditorController controller;

    public AnnotationEditorCallback(AnnotationEditorController controller) {
        this.controller = controller;
    }

    /** The editor closed; changed says whether the annotation was changed. */
    public void a(boolean changed) {
        if (controller.dismissListener != null) {
            controller.dismissListener.onAnnotationEditorDismissed(controller, changed);
        }
    }
}
