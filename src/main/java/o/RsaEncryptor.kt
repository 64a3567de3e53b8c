package o

import android.util.Base64
import androidx.camera.core.impl.DeferrableSurface
import androidx.compose.ui.input.pointer.PointerEventPass
import java.nio.charset.Charset
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.util.concurrent.CancellationException
import javax.crypto.Cipher
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

class RsaEncryptor() : SurfaceFutureConverter {
    @JvmField
    var owner: SurfaceOwner? = null

    @JvmField
    var surfaces: List<*>? = null

    constructor(owner: SurfaceOwner?, surfaces: List<*>?) : this() {
        this.owner = owner
        this.surfaces = surfaces
    }

    companion object {
        private const val TAG = "RSAEncryptionUtil"

        // Runs the block again and again while the coroutine is active; between runs, and after a
        // cancelled run, it waits until no pointer is pressed any more.
        @JvmStatic
        suspend fun loopGestures(scope: PointerScope, block: suspend PointerScope.() -> Unit) {
            // Captured once so every check reads the state of the calling coroutine, not that of
            // the block.
            val context = coroutineContext
            while (context.isActive) {
                try {
                    scope.block()
                    scope.withPointerEvents { awaitAllPointersUp(this) }
                } catch (e: CancellationException) {
                    // A cancellation while the caller is still active came from inside the block,
                    // so the loop waits and starts over; otherwise it is rethrown.
                    if (context.isActive) {
                        scope.withPointerEvents { awaitAllPointersUp(this) }
                    } else {
                        throw e
                    }
                }
            }
        }

        private fun allPointersUp(reader: PointerEventReader): Boolean {
            return !reader.currentEvent().changes.any { it.`MediaBrowserCompat$ItemReceiver` }
        }

        @JvmStatic
        suspend fun awaitAllPointersUp(reader: PointerEventReader) {
            // Returns at once when the current event has no change with the flag set, without
            // waiting for a new event.
            if (allPointersUp(reader)) {
                return
            }
            do {
                val event = reader.awaitEvent(PointerEventPass.Final)
            } while (event.changes.any { it.`MediaBrowserCompat$ItemReceiver` })
        }

        @JvmStatic
        @Throws(Exception::class)
        public fun decodePublicKey(publicKeyString: String): PublicKey {
            return try {
                // Flag 0 is the default Base64 alphabet. The bytes must be an X.509 key encoding.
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
                // The random padding makes the output differ on each call, even for the same text.
                cipher.doFinal(plainText.toByteArray(Charset.defaultCharset()))
            } catch (e: Exception) {
                CrashLog.log(TAG, e.message)
                throw e
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(obj: Any?): ResultFuture {
        val deferredSurfaces = this.surfaces
        // Entries line up with surfaces by index, so a null entry names the surface at that index.
        val out = obj as List<Any?>
        // The null check comes first, and only the first null is reported.
        return if (out.contains(null)) {
            val deferrableSurface: DeferrableSurface =
                deferredSurfaces!![out.indexOf(null)] as DeferrableSurface
            FutureUtils.immediateFailedFuture(
                DeferrableSurface.SurfaceClosedException(
                    "Surface closed",
                    deferrableSurface
                )
            )
        } else if (out.isEmpty()) {
            FutureUtils.immediateFailedFuture(
                IllegalArgumentException(
                    "Unable to open capture session without surfaces"
                )
            )
        } else {
            FutureUtils.immediateFuture(out)
        }
    }
}
