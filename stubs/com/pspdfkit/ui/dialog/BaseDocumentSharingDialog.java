/*
 * Stand-in for PSPDFKit's com.pspdfkit.ui.dialog.BaseDocumentSharingDialog (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package com.pspdfkit.ui.dialog;

public class BaseDocumentSharingDialog extends androidx.fragment.app.DialogFragment {
}
