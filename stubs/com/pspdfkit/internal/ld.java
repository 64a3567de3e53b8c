/*
 * Stand-in for PSPDFKit's internal document implementation (com.pspdfkit.internal.ld) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package com.pspdfkit.internal;

import android.graphics.RectF;

import com.pspdfkit.datastructures.Range;
import com.pspdfkit.internal.jni.NativeDocument;

import java.util.List;

public class ld {
    private final NativeDocument nativeDocument;

    public ld(NativeDocument nativeDocument) {
        this.nativeDocument = nativeDocument;
    }

    /** The native document. */
    public NativeDocument i() {
        return nativeDocument;
    }

    /** The text ranges under the rectangles of a page: reading a page's text is refused, PSPDFKit holds no licence here. */
    public List<Range> a(int pageIndex, List<RectF> rects, boolean markupRects) {
        throw new com.pspdfkit.exceptions.InvalidPSPDFKitLicenseException(com.pspdfkit.ui.PdfFragment.NO_LICENSE);
    }

    /** The text of the ranges: refused, PSPDFKit holds no licence here. */
    public String a(List<Range> ranges) {
        throw new com.pspdfkit.exceptions.InvalidPSPDFKitLicenseException(com.pspdfkit.ui.PdfFragment.NO_LICENSE);
    }
}
