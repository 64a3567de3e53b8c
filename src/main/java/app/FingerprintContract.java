package app;

import android.hardware.fingerprint.FingerprintManager;

/**
 * The fingerprint dialog and its presenter (FingerprintPresenter).
 */
public interface FingerprintContract {
    interface View {
        void setCryptoObject(FingerprintManager.CryptoObject cryptoObject);

        /** The lock view the dialog was opened from, or null. */
        Object getParentView();

        void hide();
    }

    interface Presenter {
        void onAuthenticated();
    }
}
