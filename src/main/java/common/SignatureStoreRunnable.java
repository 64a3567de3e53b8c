/*
 * An RxJava Action that, when run, adds the signature to the signature storage of the fragment
 * that owns the picker, but only when addToStorage was true at construction. Otherwise run does
 * nothing.
 */
package common;

import com.pspdfkit.signatures.Signature;
import com.pspdfkit.ui.signatures.ElectronicSignatureFragment;

public final class SignatureStoreRunnable implements io.reactivex.functions.Action {
    private ElectronicSignatureFragment.AudioAttributesCompatParcelizer picker;
    private boolean addToStorage;
    private Signature signature;

    @Override
    public final void run() throws Exception {
        boolean shouldAdd = this.addToStorage;
        if (shouldAdd) {
            // The storage is reached through the picker's enclosing fragment, and the signature is
            // passed to RemoteActionCompatParcelizer.
            this.picker.this$0.getSignatureStorage().RemoteActionCompatParcelizer(this.signature);
        }
    }

    public SignatureStoreRunnable(ElectronicSignatureFragment.AudioAttributesCompatParcelizer picker, boolean z, Signature signature) {
        this.picker = picker;
        this.addToStorage = z;
        this.signature = signature;
    }
}
