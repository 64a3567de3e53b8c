/*
 * Stand-in for PSPDFKit's com.pspdfkit.ui.dialog.DocumentPrintDialog (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package com.pspdfkit.ui.dialog;

public final class DocumentPrintDialog {
    public interface DismissListener {
        void onDismiss();
    }
}
