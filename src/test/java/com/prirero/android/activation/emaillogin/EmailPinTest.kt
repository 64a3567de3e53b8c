/*
 * Checks the e-mail PIN step against the local activation server. A POST asks the server to mail a
 * PIN for the address, and the test reads that mail from the server's outbox. It then gives the
 * mail's token and the address to the presenter. Validating a wrong PIN records the invalid-code
 * text; validating the mailed PIN shows the event list for the address.
 */
package com.prirero.android.activation.emaillogin

import androidx.core.os.bundleOf
import app.BaseActivationPresenter
import com.prirero.android.activation.recordingView
import com.prirero.android.models.ActivationInfo
import o.EmailActivationContract
import o.EmailActivationPresenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.ActivationScreens
import testsupport.ActivationServer

/** The e-mail PIN step: the mailed PIN opens the event list of the address, a wrong one shows the server's reason. */
@RunWith(RobolectricTestRunner::class)
class EmailPinTest {

    /**
     * Each call sends its own request and takes the latest PIN mail for the address, so the second
     * validation uses a newer mail than the first. The pin function picks the code to type from
     * that mail's fields.
     */
    private fun validate(pin: (Map<String, String>) -> String): List<String> {
        val server = ActivationServer.use()
        BaseActivationPresenter.activationInfo = ActivationInfo().apply { pages = emptyList() }
        val request = okhttp3.Request.Builder().url(server.baseUrl + "activation/email")
            .post(okhttp3.RequestBody.create(null, """{"email": "ada@example.com", "page": 0}""")).build()
        // Sent synchronously and closed unread: only the mail it puts in the outbox is needed.
        okhttp3.OkHttpClient().newCall(request).execute().close()
        val mail = server.accounts.outbox.last { it["kind"] == "pin" && it["to"] == "ada@example.com" }
        val calls = mutableListOf<String>()
        val view = recordingView<EmailActivationContract.View>(calls)
        val presenter = EmailActivationPresenter("prirero", bundleOf("user_email" to "ada@example.com", "temporary_pin_token" to mail["token"]), view)
        presenter.loadArguments()
        presenter.validateToken(pin(mail))
        // Waits until either outcome has been recorded, because validation answers through the
        // main looper rather than within validateToken.
        ActivationScreens.idle { calls.any { it.startsWith("showEventList") || it.startsWith("displayInvalid") } }
        return calls
    }

    @Test
    fun mailedPinOpensTheEventListWrongPinIsRefused() {
        assertTrue(validate { "000000" }.contains("displayInvalidCodeText:activation.email_login_screen.invalid_pin_code"))
        assertEquals("showEventListFragment:ada@example.com", validate { it["pin"]!! }.last())
    }
}
