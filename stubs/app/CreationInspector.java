/*
 * Stand-in for PSPDFKit's com.pspdfkit.ui.inspector.annotation.AnnotationCreationInspectorController (named app.CreationInspector in the tree, defined
 * nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package app;

public interface CreationInspector {
    void bindController(AnnotationCreationHandler controller);

    void unbindController();

    /** Whether the inspector has views for the active tool. */
    boolean isActiveToolSupported();

    boolean isBound();
}
