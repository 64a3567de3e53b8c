/*
 * Turns a Base64 X.509 string into an RSA public key and encrypts text with it under OAEP padding;
 * callers decode the key first and then pass it to encrypt. Failures are logged under one tag and
 * rethrown, so callers still receive the exception.
 */
package o

import android.util.Base64
import common.Logger as CrashLog
import java.nio.charset.Charset
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

// The CameraX surface-list converter and the pointer-gesture loop that stood in this file went to
// SurfaceListConverter.kt and GestureLoop.kt.
class RsaEncryptor {

    companion object {
        private const val TAG = "RSAEncryptionUtil"

        @JvmStatic
        @Throws(Exception::class)
        public fun decodePublicKey(publicKeyString: String): PublicKey {
            return try {
                // Flag 0 selects the default Base64 alphabet; malformed input throws
                // IllegalArgumentException, which neither catch below logs.
                val publicBytes: ByteArray = Base64.decode(publicKeyString, 0)
                val keySpec = X509EncodedKeySpec(publicBytes)
                val keyFactory = KeyFactory.getInstance("RSA")
                keyFactory.generatePublic(keySpec)
            } catch (e: NoSuchAlgorithmException) {
                CrashLog.log(TAG, e.toString())
                throw e
            } catch (e: InvalidKeySpecException) {
                CrashLog.log(TAG, e.toString())
                throw e
            }
        }

        @JvmStatic
        @Throws(Exception::class)
        public fun encrypt(plainText: String, publicKey: PublicKey): ByteArray {
            return try {
                val cipher: Cipher =
                    Cipher.getInstance("RSA/ECB/OAEPWithSHA1AndMGF1Padding")
                cipher.init(Cipher.ENCRYPT_MODE, publicKey)
                // OAEP with SHA-1 caps the input size: a 2048-bit key holds 256 − 2·20 − 2 = 214
                // bytes, and longer text fails here, is logged and rethrown.
                cipher.doFinal(plainText.toByteArray(Charset.defaultCharset()))
            } catch (e: Exception) {
                CrashLog.log(TAG, e.message)
                throw e
            }
        }
    }
}
