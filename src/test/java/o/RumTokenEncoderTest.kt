package o

import android.app.Application
import android.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.security.KeyPairGenerator
import javax.crypto.Cipher

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RumTokenEncoderTest {
    @Test
    fun messageIsEncryptedForTheKeyHolderAndABadKeyGivesNothing() {
        val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        val publicKey = Base64.encodeToString(keys.public.encoded, Base64.DEFAULT)

        val sealed = RumTokenEncoder.encryptMessage(MailMessage("""{"token":"t-1"}"""), publicKey)
        val cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA1AndMGF1Padding").apply { init(Cipher.DECRYPT_MODE, keys.private) }
        assertEquals("""{"token":"t-1"}""", String(cipher.doFinal(Base64.decode(sealed, Base64.DEFAULT))))

        assertEquals("", RumTokenEncoder.encryptMessage(MailMessage("x"), "not a key"))
    }
}
