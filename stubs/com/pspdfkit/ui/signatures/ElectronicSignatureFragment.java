/*
 * Stand-in for PSPDFKit's com.pspdfkit.ui.signatures.ElectronicSignatureFragment (member names as the tree's decompiled copies call them) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package com.pspdfkit.ui.signatures;

import o.SignatureStorage;

public class ElectronicSignatureFragment extends androidx.fragment.app.Fragment {
    /** The fragment's listener of signatures created, bound to its fragment. */
    public static class AudioAttributesCompatParcelizer {
        public final ElectronicSignatureFragment this$0;

        public AudioAttributesCompatParcelizer(ElectronicSignatureFragment fragment) {
            this.this$0 = fragment;
        }
    }

    private SignatureStorage signatureStorage;

    public SignatureStorage getSignatureStorage() {
        return signatureStorage;
    }

    public void setSignatureStorage(SignatureStorage signatureStorage) {
        this.signatureStorage = signatureStorage;
    }
}
