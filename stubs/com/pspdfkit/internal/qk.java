/*
 * Stand-in for PSPDFKit's obfuscated page matrix helper com.pspdfkit.internal.qk (PSPDFKit SDK, not served here):
 * only the members the tree's code calls.
 */
package com.pspdfkit.internal;

import android.graphics.Matrix;

import com.pspdfkit.ui.PdfFragment;

public final class qk {
    private qk() {
    }

    /** Sets the matrix to the fragment's PDF-to-view matrix: with no page shown (no licence), none. */
    public static void a(PdfFragment fragment, Matrix matrix) {
        matrix.reset();
    }
}
