/*
 * Stand-in for PSPDFKit's com.pspdfkit.ui.special_mode.controller.AnnotationEditingController (named
 * app.AnnotationEditingHandler and o.ConsentChange in the tree, defined nowhere) (PSPDFKit SDK, not served here):
 * the controller of the viewer's annotation editing mode, handed to toolbars and inspectors.
 */
package app;

public interface AnnotationEditingHandler {
}
