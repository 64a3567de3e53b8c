/*
 * Stand-in for PSPDFKit's com.pspdfkit.ui.special_mode.controller.AnnotationEditingController (named
 * app.AnnotationEditingHandler and o.ConsentChange in the tree, defined nowhere) (PSPDFKit SDK, not served here):
 * the controller of the viewer's annotation editing mode, handed to toolbars and inspectors.
 */
package app;

public interface AnnotationEditingHandler {
    /** The annotation being edited. */
    o.Annotation getCurrentlySelectedAnnotation();

    /** Where the mode's listeners are added: the viewer. */
    com.pspdfkit.ui.PdfFragment getAnnotationManager();

    /** The inspector that shows the annotation's properties. */
    void bindAnnotationInspectorController(EditingInspector inspector);

    void unbindAnnotationInspectorController();
}
