/*
 * Declares callbacks for a signature being created, picked or having its UI data collected, and
 * for dismissal.
 */
package o;

import com.pspdfkit.signatures.Signature;

public interface SignatureCallbacks {
    void onSignatureCreated(Signature signature, boolean flag);

    void onSignaturePicked(Signature signature);

    void onSignatureUiDataCollected(Signature signature, SignatureUiData signatureUiData);

    void onDismiss();
}
