/*
 * Stand-in for PSPDFKit's internal reader-mode content extractor (com.pspdfkit.internal.jl); extracting text needs PSPDFKit, which holds no licence here, so it is refused (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package com.pspdfkit.internal;

import com.pspdfkit.exceptions.InvalidPSPDFKitLicenseException;
import com.pspdfkit.ui.PdfFragment;
import com.pspdfkit.ui.PdfReaderView;

import o.DefaultConfigSource;

public final class jl {
    public jl(DefaultConfigSource document, PdfReaderView view) {
    }

    /** The document's reader HTML: refused without a licence. */
    public String a() {
        throw new InvalidPSPDFKitLicenseException(PdfFragment.NO_LICENSE);
    }
}
