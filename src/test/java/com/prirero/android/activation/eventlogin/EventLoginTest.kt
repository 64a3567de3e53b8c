package com.prirero.android.activation.eventlogin

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.BaseActivationPresenter
import com.prirero.android.models.ActivationInfo
import common.NetworkInfo
import o.ActivationPagePresenter
import o.LoginView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.ActivationServer

/** Event login: an event code the brand has no policies for and that is not installed yet goes on to activation. */
@RunWith(RobolectricTestRunner::class)
class EventLoginTest {

    @After
    fun forgetConnection() = NetworkInfo.setConnected(null)

    @Test
    fun newCodeWithoutPoliciesIsActivatedWithTheEmail() {
        ActivationServer.use()
        NetworkInfo.setConnected(true)
        BaseActivationPresenter.activationInfo = ActivationInfo()
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        val calls = mutableListOf<String>()
        val view = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LoginView.LoginFields::class.java)) { _, method, args ->
            when (method.name) {
                "getLifecycleOwner" -> owner
                "getPasswordInputValue" -> "gala25"
                "getEmailInputValue" -> "ada@example.com"
                else -> calls.add(method.name + (args?.joinToString(prefix = ":") ?: "")).let { null }
            }
        } as LoginView.LoginFields

        ActivationPagePresenter(view).onLoginClicked()
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (calls.none { it.startsWith("activate") }) Thread.sleep(20)
        }
        assertEquals("activateWithActivationPlus:gala25, ActivationPlus(type=null, label=ada@example.com)", calls.last())
    }
}
