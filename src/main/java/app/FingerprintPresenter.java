/*
 * Prepares fingerprint unlock and completes it: the constructor generates an AES key that requires
 * user authentication, builds an encrypting cipher from it via initCipher and hands the view a
 * CryptoObject wrapping that cipher. When authentication succeeds, onAuthenticated resets the
 * stored attempt count, marks the user data as using fingerprint, hides the view, dismisses the
 * parent password screen and then runs the post-unlock navigation. The presenter acts on a
 * password screen only when the view's parent is a SlideOffsetSettler.PasswordView.
 */
package app;

import android.hardware.fingerprint.FingerprintManager;
import android.security.keystore.KeyGenParameterSpec;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import com.prirero.android.PrireRoActivity;

import common.Logger;
import o.LockController;
import o.LockUserData;
import o.SlideOffsetSettler;

public final class FingerprintPresenter implements FingerprintContract.Presenter {
    private static final String TAG = "FingerprintPresenter";
    private Cipher cipher;
    private LockController lockController;
    private FingerprintContract.View view;
    /** For a view that brings no lock controller: the app's one is used. */
    public FingerprintPresenter(FingerprintContract.View view) {
        this(AppDependencies.lockController(), view);
    }

    public FingerprintPresenter(LockController lockController, FingerprintContract.View view) {
        this.lockController = lockController;
        this.view = view;
        try {
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null);
            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
            // purposes 3 = encrypt | decrypt
            keyGenerator.init(new KeyGenParameterSpec.Builder("lock_key", 3)
                    .setBlockModes("CBC")
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings("PKCS7Padding")
                    .build());
            // A key is generated under the alias lock_key each time a presenter is built;
            // initCipher then reads it back from the AndroidKeyStore by that alias.
            keyGenerator.generateKey();
            if(initCipher()){
                view.setCryptoObject(new FingerprintManager.CryptoObject(this.cipher));
            }
        } catch (NoSuchProviderException | InvalidAlgorithmParameterException | NoSuchAlgorithmException | IOException | KeyStoreException | CertificateException e) {
            // On these failures no cipher is set and the view never receives a CryptoObject; a
            // RuntimeException from initCipher is not caught here and escapes the constructor.
            Logger.debug(TAG, "Fingerprint auth is not available, was not able to generate a key " + e);
        }
    }

    private boolean initCipher() {
        SecretKey key;
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            key = (SecretKey) keyStore.getKey("lock_key", null);
        } catch (KeyStoreException | CertificateException | UnrecoverableKeyException | IOException | NoSuchAlgorithmException e) {
            throw new RuntimeException("Failed to init Cipher", e);
        }
        try {
            this.cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            // mode 1 = encrypt
            this.cipher.init(1, key);
            return true;
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            // Returning false leaves the view without a CryptoObject instead of failing
            // construction.
            return false;
        } catch (InvalidKeyException e) {
            throw new RuntimeException("Failed to init Cipher", e);
        }
    }

    @Override
    public final void onAuthenticated(){
        if(this.view.getParentView() != null && this.view.getParentView() instanceof SlideOffsetSettler.PasswordView) {
            // Stores -1 as appLeftAttempts in the appLockPreferences store before the screen is
            // dismissed.
            AppDependencies.preferences("appLockPreferences").edit().putInt("appLeftAttempts", -1).apply();
            LockUserData settings = this.lockController.getUserData();
            // With no saved user data the useFingerprint flag is not persisted, but the screen is
            // still hidden and dismissed.
            if (settings != null) {
                settings.useFingerprint = true;
                // The done callback is empty; nothing below depends on the save completing, so
                // dismissal proceeds right after this call.
                this.lockController.saveUserData(settings, new LockController.DoneCallback() {
                    @Override
                    public final void onDone() {
                    }
                });
            }
            this.view.hide();
            ((SlideOffsetSettler.PasswordView) this.view.getParentView()).dismiss(new SlideOffsetSettler.PasswordView.ActivityAttacher() {
                @Override
                public final void attach(PrireRoActivity prireRoActivity) {
                    LockNavigator.afterUnlock();
                }
            });
        }
    }
}
