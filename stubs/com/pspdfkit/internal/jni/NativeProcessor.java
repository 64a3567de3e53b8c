/*
 * Stand-in for PSPDFKit's native document processor (com.pspdfkit.internal.jni.NativeProcessor) (PSPDFKit SDK, not
 * served here): generating a document needs PSPDFKit's engine, which holds no licence here, so every run is refused.
 */
package com.pspdfkit.internal.jni;

import com.pspdfkit.exceptions.InvalidPSPDFKitLicenseException;
import com.pspdfkit.ui.PdfFragment;

public final class NativeProcessor {
    private NativeProcessor() {
    }

    public static void asyncGenerateToDataSink(NativeProcessorConfiguration configuration, NativeProcessorDelegate delegate,
            NativeDocumentSaveOptions saveOptions, NativeDataSink sink) {
        throw new InvalidPSPDFKitLicenseException(PdfFragment.NO_LICENSE);
    }
}
