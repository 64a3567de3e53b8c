/*
 * Stand-in for PSPDFKit's com.pspdfkit.ui.special_mode.controller.AnnotationCreationController (named
 * app.AnnotationCreationHandler and o.AnnotationCreationOrchestrator in the tree, defined nowhere) (PSPDFKit SDK,
 * not served here): the controller of the viewer's annotation creation mode, handed to toolbars and inspectors.
 */
package app;

public interface AnnotationCreationHandler {
}
