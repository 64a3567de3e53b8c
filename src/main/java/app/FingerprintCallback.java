package app;

import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * The fingerprint sensor's answers for the fingerprint dialog (FingerprintDialog): help and errors are
 * shown in the hint; a recognised finger goes to the listener.
 */
public final class FingerprintCallback extends FingerprintManager.AuthenticationCallback {

    public interface Listener {
        void onAuthenticated();

        void onError();
    }

    /** The system's fingerprint manager, as the dialog gets it. */
    public static final class FingerprintManagerWrapper {
        public final FingerprintManager fingerprintManager;

        public FingerprintManagerWrapper(FingerprintManager fingerprintManager) {
            this.fingerprintManager = fingerprintManager;
        }
    }

    public final FingerprintManager fingerprintManager;
    public final WeakReference<ImageView> iconView;
    private final TextView hintView;
    private final Listener listener;
    public CancellationSignal cancellationSignal;
    /** Set when the dialog cancels the scan itself, so the cancel error that follows is not shown. */
    public boolean selfCancelled;

    public FingerprintCallback(FingerprintManager fingerprintManager, ImageView iconView, TextView hintView,
                               Listener listener, byte unused) {
        this.fingerprintManager = fingerprintManager;
        this.iconView = new WeakReference<>(iconView);
        this.hintView = hintView;
        this.listener = listener;
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        if (!selfCancelled) {
            hintView.setText(errString);
            listener.onError();
        }
    }

    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        hintView.setText(helpString);
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        listener.onAuthenticated();
    }
}
