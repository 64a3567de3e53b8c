/*
 * Exposes a BaseDocumentPrintDialog through a single getter.
 */
package app;

import com.pspdfkit.ui.dialog.BaseDocumentPrintDialog;

public interface PrintDialogProvider {
    BaseDocumentPrintDialog getPrintDialog();
}
