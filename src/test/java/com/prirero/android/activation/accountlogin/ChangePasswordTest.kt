package com.prirero.android.activation.accountlogin

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.BaseActivationPresenter
import app.ResetPasswordContract
import app.ResetPasswordPresenter
import com.prirero.android.models.ActivationInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.ActivationServer

/** Change password: the button waits for a matching confirmation; saving stops in the presenter's tamper check. */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordTest {

    @Test
    fun confirmationMustMatchThenSavingStopsAtTheIntegrityCheck() {
        ActivationServer.use()
        BaseActivationPresenter.activationInfo = ActivationInfo()
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        var confirmation = "Difference"
        val calls = mutableListOf<String>()
        val view = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ResetPasswordContract.View::class.java)) { _, method, args ->
            when (method.name) {
                "getLifecycleOwner" -> owner
                "getPasswordInputValue" -> "Difference-Engine-1822"
                "getPasswordConfirmationInputValue" -> confirmation
                else -> calls.add(method.name + (args?.joinToString(prefix = ":") ?: "")).let { null }
            }
        } as ResetPasswordContract.View
        val presenter = ResetPasswordPresenter("reset-token", view)

        presenter.onPasswordChanged()
        confirmation = "Difference-Engine-1822"
        presenter.onPasswordChanged()
        assertEquals(listOf("displayPasswordConfirmNotMatch:Passwords must match", "disableButton",
                "displayPasswordConfirmMatch:Match", "enableButton"), calls)

        // app/ResetPasswordPresenter.kt:60-97: the integrity check's hidden-class lookup fails (RuntimeException) before the request.
        assertThrows(RuntimeException::class.java) { presenter.submit() }
    }
}
