/*
 * Stand-in for PSPDFKit's com.pspdfkit.ui.inspector.annotation.AnnotationEditingInspectorController (named app.EditingInspector in the tree, defined
 * nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package app;

public interface EditingInspector {
    void bindController(AnnotationEditingHandler controller);

    void unbindController();

    /** Whether the inspector has views for the selected annotation. */
    boolean hasInspectorViews();

    boolean isBound();
}
