/*
 * Stand-in for PSPDFKit's com.pspdfkit.ui.PdfFragment, the PDF viewer; the stand-in holds no PSPDFKit licence, so the viewer refuses to open any document when it is created (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package com.pspdfkit.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.pspdfkit.exceptions.InvalidPSPDFKitLicenseException;

public class PdfFragment extends Fragment {
    /** The message of the viewer's refusal. */
    public static final String NO_LICENSE = "PSPDFKit holds no licence here: the PDF viewer cannot open the document.";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        throw new InvalidPSPDFKitLicenseException(NO_LICENSE);
    }
}
