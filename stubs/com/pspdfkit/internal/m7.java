/*
 * Stand-in for PSPDFKit's internal native document opener (com.pspdfkit.internal.m7); PSPDFKit holds no licence here, so opening any document is refused (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package com.pspdfkit.internal;

import android.content.Context;

import com.pspdfkit.exceptions.InvalidPSPDFKitLicenseException;
import com.pspdfkit.internal.jni.NativeDocument;
import com.pspdfkit.ui.PdfFragment;

import app.DocumentSource;

public final class m7 {
    private m7() {
    }

    /** Opens the document's native side: refused without a licence. */
    public static NativeDocument a(Context context, DocumentSource source) {
        throw new InvalidPSPDFKitLicenseException(PdfFragment.NO_LICENSE);
    }
}
