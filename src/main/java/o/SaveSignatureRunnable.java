package o;

import com.pspdfkit.signatures.Signature;
import com.pspdfkit.ui.signatures.SignaturePickerFragment;

public final class SaveSignatureRunnable implements io.reactivex.functions.Action {
    private SignaturePickerFragment.RemoteActionCompatParcelizer host;
    private boolean shouldSave;
    private Signature signature;

    @Override // io.reactivex.functions.Action
    public final void run() throws Exception {
        SignaturePickerFragment.RemoteActionCompatParcelizer host = this.host;
        boolean shouldSave = this.shouldSave;
        Signature signature = this.signature;
        if (shouldSave) {
            host.this$0.getSignatureStorage().RemoteActionCompatParcelizer(signature);
        }
    }

    public SaveSignatureRunnable(SignaturePickerFragment.RemoteActionCompatParcelizer host, boolean shouldSave, Signature signature) {
        this.host = host;
        this.shouldSave = shouldSave;
        this.signature = signature;
    }
}
