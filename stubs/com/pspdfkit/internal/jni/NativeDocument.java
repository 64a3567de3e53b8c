/*
 * Stand-in for PSPDFKit's native document handle (com.pspdfkit.internal.jni.NativeDocument); with no PSPDFKit licence there is no native document to write to (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package com.pspdfkit.internal.jni;

public class NativeDocument {
    /** Writes the document's unsaved changes to a checkpoint file: refused, PSPDFKit holds no licence here. */
    public void saveCheckpoint(String path) {
        throw new com.pspdfkit.exceptions.InvalidPSPDFKitLicenseException(com.pspdfkit.ui.PdfFragment.NO_LICENSE);
    }
}
