/*
 * An RxJava Action that, when run, logs the signature if showLog is set and then passes it to the
 * picker's onSignaturePicked. Its three fields are set only by the constructor.
 */
package common;

import com.pspdfkit.signatures.Signature;
import com.pspdfkit.ui.signatures.SignaturePickerFragment;
import com.pspdfkit.utils.PdfLog;

public final class SignaturePickedRunnable implements io.reactivex.functions.Action {
    private SignaturePickerFragment.RemoteActionCompatParcelizer picker;
    private boolean showLog;
    private Signature signature;

    @Override
    public final void run() {
        boolean shouldLog = this.showLog;
        if (shouldLog) {
            PdfLog.d("PSPDFKit.SignaturePickerFragment", "Successfully added signature to the signature storage: " + this.signature);
        }
        // This call is made on every run, whether or not logging is on.
        this.picker.onSignaturePicked(this.signature);
    }

    public SignaturePickedRunnable(SignaturePickerFragment.RemoteActionCompatParcelizer picker, boolean z, Signature signature) {
        this.picker = picker;
        this.showLog = z;
        this.signature = signature;
    }
}
