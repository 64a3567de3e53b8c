package app;

import com.pspdfkit.ui.dialog.BaseDocumentSharingDialog;

public interface SharingDialogProvider {
    com.pspdfkit.ui.dialog.BaseDocumentSharingDialog getDocumentSharingDialog();
}
