/*
 * Stand-in for PSPDFKit's com.pspdfkit.ui.drawable.PdfDrawable, a drawable placed on a page in PDF coordinates
 * (named app.TransformableDrawable in the tree, defined nowhere) (PSPDFKit SDK, not served here): only the members
 * the tree's code calls.
 */
package com.pspdfkit.ui.drawable;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

public abstract class PdfDrawable extends Drawable {
    private final Matrix transformation = new Matrix();

    /** Takes the page's PDF-to-view matrix. */
    public void updateTransformation(Matrix pdfToViewMatrix) {
        transformation.set(pdfToViewMatrix);
    }

    /** The last PDF-to-view matrix taken. */
    public Matrix getTransformation() {
        return transformation;
    }
}
