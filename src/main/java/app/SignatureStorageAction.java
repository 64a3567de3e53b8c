/*
 * RxJava Action that, when run, calls read with the held file list on the signature storage of the
 * enclosing ElectronicSignatureFragment; any exception propagates to the Rx chain.
 */
package app;

import com.pspdfkit.ui.signatures.ElectronicSignatureFragment;

import java.util.List;

public final class SignatureStorageAction implements io.reactivex.functions.Action {
    private ElectronicSignatureFragment.AudioAttributesCompatParcelizer fragment;
    private List files;

    @Override
    public final void run() throws Exception {
        this.fragment.this$0.getSignatureStorage().read(this.files);
    }

    public SignatureStorageAction(ElectronicSignatureFragment.AudioAttributesCompatParcelizer fragment, List files) {
        this.fragment = fragment;
        this.files = files;
    }
}
