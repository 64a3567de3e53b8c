package com.prirero.android.activation.account

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import com.prirero.android.activation.data.EmailPinRequestData
import com.prirero.android.activation.data.PasswordDataModel
import com.prirero.android.activation.data.PasswordNetworkDataSource
import com.prirero.android.models.result.NetworkResult
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.EventsServer
import testsupport.ActivationServer

/** Account sign-in, sign-up and password reset/change/check through the app's models against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountServerTest {
    private lateinit var server: EventsServer

    @Before
    fun startServer() {
        server = ActivationServer.use()
    }

    private val model by lazy { AccountDataModel(AccountNetworkDataSource()) }

    private fun <T> await(liveData: LiveData<out NetworkResult<T>>): NetworkResult<T> {
        var result: NetworkResult<T>? = null
        liveData.observeForever { if (it !is NetworkResult.Loading) result = it }
        val end = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result!!
    }

    @Test
    fun rightPasswordGivesAnInvitationTokenWrongOneIsRefused() {
        val ok = await(model.signIn("ada@example.com", "Analytical-Engine-1843", "prirero", "prirero"))
        assertTrue((ok as NetworkResult.Success).data.token.isNotEmpty())

        val refused = await(model.signIn("ada@example.com", "wrong", "prirero", "prirero"))
        assertTrue(refused is NetworkResult.Error)
    }

    @Test
    fun signUpCreatesAnAccountOnceThenItSignsIn() {
        val created = await(model.signUp("grace@example.com", "Cobol-1959!", "prirero", "prirero"))
        assertEquals(true, (created as NetworkResult.Success).data.ok)
        assertTrue(await(model.signUp("grace@example.com", "other", "prirero", "prirero")) is NetworkResult.Error)
        assertTrue(await(model.signIn("grace@example.com", "Cobol-1959!", "prirero", "prirero")) is NetworkResult.Success)
    }

    @Test
    fun resetMailsATokenThatChangesThePasswordOnce() {
        val passwords = PasswordDataModel(PasswordNetworkDataSource())
        assertEquals(true, (await(passwords.resetPassword("linus@example.com", "prirero", "prirero")) as NetworkResult.Success).data.ok.not())
        await(model.signUp("linus@example.com", "Old-password-1", "prirero", "prirero"))
        assertEquals(true, (await(passwords.resetPassword("linus@example.com", "prirero", "prirero")) as NetworkResult.Success).data.ok)
        val token = server.accounts.outbox.last { it["to"] == "linus@example.com" }["token"]!!

        assertEquals(true, (await(passwords.changePassword(token, "New-password-2")) as NetworkResult.Success).data.ok)
        assertEquals(false, (await(passwords.changePassword(token, "Third-password-3")) as NetworkResult.Success).data.ok)
        assertTrue(await(model.signIn("linus@example.com", "New-password-2", "prirero", "prirero")) is NetworkResult.Success)
        assertTrue(await(model.signIn("linus@example.com", "Old-password-1", "prirero", "prirero")) is NetworkResult.Error)
    }

    @Test
    fun passwordStrengthIsScoredByTheServer() {
        val passwords = PasswordDataModel(PasswordNetworkDataSource())
        assertEquals(0, (await(passwords.checkPasswordStrength("abc")) as NetworkResult.Success).data.score)
        assertEquals(3, (await(passwords.checkPasswordStrength("Correct-Horse-9")) as NetworkResult.Success).data.score)
    }

    @Test
    fun mailedPinValidatesIntoAnInvitationWrongPinIsRefusedWithItsCode() {
        val request = okhttp3.Request.Builder().url(server.baseUrl + "activation/email")
            .post(okhttp3.RequestBody.create(null, """{"email": "ada@example.com", "page": 0}""")).build()
        okhttp3.OkHttpClient().newCall(request).execute().close()
        val mail = server.accounts.outbox.last { it["kind"] == "pin" && it["to"] == "ada@example.com" }

        val wrong = await(model.validateTokenInvitation(EmailPinRequestData("000000", mail["token"]!!, emptyMap()), 0))
        assertEquals(1162, (wrong as NetworkResult.Error).statusCode)
        val ok = await(model.validateTokenInvitation(EmailPinRequestData(mail["pin"]!!, mail["token"]!!, emptyMap()), 0))
        assertTrue((ok as NetworkResult.Success).data.token.isNotEmpty())
    }
}
