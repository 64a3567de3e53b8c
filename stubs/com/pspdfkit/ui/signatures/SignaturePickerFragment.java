/*
 * Stand-in for PSPDFKit's com.pspdfkit.ui.signatures.SignaturePickerFragment (member names as the tree's decompiled copies call them) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package com.pspdfkit.ui.signatures;

import com.pspdfkit.signatures.Signature;

import o.SignatureStorage;

public class SignaturePickerFragment extends androidx.fragment.app.Fragment {
    /** The picker's listener of signatures picked or stored, bound to its fragment. */
    public abstract static class RemoteActionCompatParcelizer {
        public final SignaturePickerFragment this$0;

        protected RemoteActionCompatParcelizer(SignaturePickerFragment fragment) {
            this.this$0 = fragment;
        }

        public abstract void onSignaturePicked(Signature signature);
    }

    private SignatureStorage signatureStorage;

    public SignatureStorage getSignatureStorage() {
        return signatureStorage;
    }

    public void setSignatureStorage(SignatureStorage signatureStorage) {
        this.signatureStorage = signatureStorage;
    }
}
