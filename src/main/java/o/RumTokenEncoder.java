package o;

import android.util.Base64;

import common.Logger;

import java.security.PublicKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the token JSON and encrypts messages for mail requests.
 */
public final class RumTokenEncoder implements MailRequestContract {

    private static final String TAG = "MailRequestManager";

    /**
     * Public and mutable, so the branding and scheme sources can be replaced. It defaults to the
     * shared BrandingProvider instance.
     */
    public BrandingProvider callbacks = BrandingProvider.INSTANCE;

    private RumTokenEncoder() {
    }

    /**
     * @param token the token to send
     * @return the Json of the token data, or null if it could not be built
     */
    public JSONObject buildTokenJson(String token) {
        JSONObject json;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", token);
            jsonObject.put("branding", callbacks.getBranding());
            jsonObject.put("scheme", callbacks.getScheme());
            json = jsonObject;
        } catch (JSONException e) {
            Logger.warn(TAG, "createJson - " + e.toString());
            // Callers must check for null. A JSON error yields no partial object.
            json = null;
        }
        return json;
    }

    /**
     * @param msg       the msg we want to encrypt
     * @param publicKey the publicKey we want the msg to be encrypted with
     * @return the encrypted msg as Base64, or an empty string if encryption failed
     */
    public static String encryptMessage(MailMessage msg, String publicKey) {
        try {
            PublicKey rsakey = RsaEncryptor.decodePublicKey(publicKey);
            byte[] encryptedMsg = RsaEncryptor.encrypt(msg.toString(), rsakey);
            // Base64.DEFAULT wraps lines at 76 characters and ends with a newline, so the result
            // is multi-line.
            return Base64.encodeToString(encryptedMsg, Base64.DEFAULT);
        } catch (Exception e) {
            Logger.error(TAG, "encryptMessage: " + e.toString());
            // Any failure, including a bad key or a null msg, gives an empty string. Treat an
            // empty result as failure.
            return "";
        }
    }

    public static final class Holder {
        /**
         * Holder idiom: the instance is created on the first getInstance call, and class
         * initialization makes this thread-safe.
         */
        private static final RumTokenEncoder INSTANCE = new RumTokenEncoder();

        public static RumTokenEncoder getInstance() {
            return INSTANCE;
        }
    }
}
