/*
 * Stand-in for PSPDFKit's com.pspdfkit.utils.PdfUtils (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package com.pspdfkit.utils;

import android.graphics.RectF;

import java.util.List;

public final class PdfUtils {
    private PdfUtils() {
    }

    /** The smallest rectangle holding all the given PDF rectangles (y grows upwards: top is above bottom). */
    public static RectF createPdfRectUnion(List<RectF> rects) {
        RectF union = null;
        for (RectF rect : rects) {
            if (union == null) {
                union = new RectF(rect);
            } else {
                union.left = Math.min(union.left, rect.left);
                union.right = Math.max(union.right, rect.right);
                union.top = Math.max(union.top, rect.top);
                union.bottom = Math.min(union.bottom, rect.bottom);
            }
        }
        return union != null ? union : new RectF();
    }
}
