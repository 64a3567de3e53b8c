package com.prirero.android.activation.accountlogin

import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.BaseActivationPresenter
import com.prirero.android.models.ActivationInfo
import common.NetworkInfo
import o.ResetPasswordContract
import o.ResetPasswordPresenter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.ActivationServer

/** "Forgot password": the server stand-in mails a reset link to a known account; an unknown address is refused. */
@RunWith(RobolectricTestRunner::class)
class ResetPasswordTest {

    private fun reset(email: String): List<Any?> {
        ActivationServer.use()
        NetworkInfo.setConnected(true)
        BaseActivationPresenter.activationInfo = ActivationInfo()
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        val calls = mutableListOf<Any?>()
        val view = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ResetPasswordContract.View::class.java)) { _, method, args ->
            when (method.name) {
                "getLifecycleOwner" -> owner
                "getEmailInputValue" -> email
                "showRecoverSuccess", "showToastMessage" -> calls.add(args[0]).let { null }
                else -> null
            }
        } as ResetPasswordContract.View
        ResetPasswordPresenter(email, "prirero", view).onSubmit()
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (calls.isEmpty()) Thread.sleep(20)
        }
        return calls
    }

    @After
    fun forgetConnection() = NetworkInfo.setConnected(null)

    @Test
    fun knownAccountGetsTheMailUnknownIsRefused() {
        assertTrue((reset("ada@example.com").single() as Bundle).getBoolean("is_recover_password"))
        assertEquals("Error, check your email and try again :(", reset("nobody@example.com").single())
    }
}
