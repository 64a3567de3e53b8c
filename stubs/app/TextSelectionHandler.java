/*
 * Stand-in for PSPDFKit's com.pspdfkit.ui.special_mode.controller.TextSelectionController (named
 * app.TextSelectionHandler in the tree, defined nowhere) (PSPDFKit SDK, not served here): the controller of the
 * viewer's text selection mode, handed to the text selection toolbar.
 */
package app;

public interface TextSelectionHandler {
}
