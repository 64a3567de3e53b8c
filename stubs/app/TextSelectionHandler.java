/*
 * Stand-in for PSPDFKit's com.pspdfkit.ui.special_mode.controller.TextSelectionController (named
 * app.TextSelectionHandler and o.TextSelectionController in the tree, defined nowhere) (PSPDFKit SDK, not served
 * here): only the members the tree's code calls.
 */
package app;

import com.pspdfkit.datastructures.TextSelection;

public interface TextSelectionHandler {
    /** The selected text, or null. */
    TextSelection getTextSelection();

    void exitActiveMode();

    void highlightSelectedText();

    void searchSelectedText();

    void createLinkAboveSelectedText();

    boolean isTextExtractionEnabledByDocumentPermissions();

    boolean isTextSpeakEnabledByDocumentPermissions();

    boolean isTextHighlightingEnabledByConfiguration();

    boolean isTextSharingEnabledByConfiguration();

    boolean isLinkCreationEnabledByConfiguration();
}
