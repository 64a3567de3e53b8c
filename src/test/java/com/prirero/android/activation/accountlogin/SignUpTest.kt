package com.prirero.android.activation.accountlogin

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.BaseActivationPresenter
import com.prirero.android.models.ActivationInfo
import o.AccountSignUpPresenter
import o.ActivityCallbacks
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.ActivationServer
import java.util.UUID

/** Sign-up: a new address gets an account at the server stand-in and the "check your mail" page; a taken one is refused. */
@RunWith(RobolectricTestRunner::class)
class SignUpTest {

    private fun signUp(email: String): List<String> {
        ActivationServer.use()
        BaseActivationPresenter.activationInfo = ActivationInfo()
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        val calls = mutableListOf<String>()
        val view = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ActivityCallbacks.SignUpView::class.java)) { _, method, args ->
            when (method.name) {
                "getLifecycleOwner" -> owner
                "getPasswordInputValue", "getPasswordConfirmationInputValue" -> "Difference-Engine-1822"
                else -> calls.add(method.name + (args?.joinToString(prefix = ":") ?: "")).let { null }
            }
        } as ActivityCallbacks.SignUpView
        AccountSignUpPresenter("prirero", email, view).onSignUpClicked()
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (calls.none { it.startsWith("showActivationSuccess") || it.startsWith("showErrorDialog") }) Thread.sleep(20)
        }
        return calls
    }

    @Test
    fun newAddressGetsAnAccountTakenOneIsRefused() {
        val email = "charles-${UUID.randomUUID()}@example.com"
        assertTrue(signUp(email).any { it.startsWith("showActivationSuccess") })
        assertTrue(signUp(email).any { it.startsWith("showErrorDialog:account.auth_failed.title") })
    }
}
