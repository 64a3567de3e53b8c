/*
 * Drives the account login's e-mail presenter against a recording view and checks which view calls
 * come out. Offline, it asks for the no-internet dialog; a malformed address gets a field error
 * without a server request. Each case first sets the shared connection flag and activation info,
 * then presses continue and drains the main looper.
 */
package com.prirero.android.activation.accountlogin

import android.os.Looper
import app.BaseActivationPresenter
import com.prirero.android.models.ActivationInfo
import com.prirero.android.activation.recordingView
import common.AccountActivationContract
import common.EmailPresenter
import common.NetworkInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The account login's e-mail step checks the typed address before asking the server. */
@RunWith(RobolectricTestRunner::class)
class AccountLoginEmailTest {

    /**
     * Returns the recorded view calls in order. The view answers only getEmailInputValue, with the
     * given address. Any other getter is recorded too and yields null.
     */
    private fun check(email: String, online: Boolean = true): List<String> {

        NetworkInfo.setConnected(online)
        BaseActivationPresenter.activationInfo = ActivationInfo().apply { pages = emptyList() }
        val calls = mutableListOf<String>()
        val view = recordingView<AccountActivationContract.View>(calls) { name, _ -> if (name == "getEmailInputValue") email else null }
        EmailPresenter("prirero", view).onContinue()
        // Runs the work the presenter posted to the main looper, so the calls it makes there are
        // in the list before it is returned.
        shadowOf(Looper.getMainLooper()).idle()
        return calls
    }

    /**
     * Sets the shared connection flag back to null after each test, since check changes it.
     */
    @After
    fun forgetConnection() = NetworkInfo.setConnected(null)

    // The online check itself (AccountApi.checkExists) stops in its tamper check (app/AccountApi.kt:74-96).
    @Test
    fun offlineUserGetsTheNoInternetDialog() {
        assertEquals(listOf("showNoInternetDialog"), check("ada@example.com", online = false))
    }

    @Test
    fun malformedAddressIsRefusedWithoutAsking() {
        assertEquals(listOf("showErrorOnEmailInputField:account.email.invalid"), check("not-an-address"))
    }
}
