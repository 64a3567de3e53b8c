package com.prirero.android.activation.accountlogin

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.AccountLoginPresenter
import app.BaseActivationPresenter
import com.prirero.android.models.ActivationInfo
import common.NetworkInfo
import o.LoginContract
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.ActivationServer

/** The account login's password step signs in at the server stand-in; a wrong password shows its error. */
@RunWith(RobolectricTestRunner::class)
class AccountPasswordTest {

    private fun login(password: String): List<String> {
        ActivationServer.use()
        NetworkInfo.setConnected(true)
        BaseActivationPresenter.activationInfo = ActivationInfo()
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        val calls = mutableListOf<String>()
        val view = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LoginContract.View::class.java)) { _, method, args ->
            when (method.name) {
                "getLifecycleOwner" -> owner
                "getPasswordInputValue" -> password
                else -> calls.add(method.name + (args?.joinToString(prefix = ":") ?: "")).let { null }
            }
        } as LoginContract.View
        AccountLoginPresenter("prirero", "ada@example.com", view).onLoginClicked()
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return calls
    }

    @After
    fun forgetConnection() = NetworkInfo.setConnected(null)

    // The right password's invitations are fetched from a hidden URL (o/FetchWithInvitationToken.kt:10-15).
    @Test
    fun wrongPasswordShowsTheErrorRightOneDoesNot() {
        assertEquals("showErrorOnPasswordInputField:activation.account_login_screen.wrong_password", login("wrong").last())
        assertTrue(login("Analytical-Engine-1843").none { it.startsWith("showErrorOn") })
    }
}
