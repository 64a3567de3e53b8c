package com.prirero.android.activation.thirdparty

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.BaseActivationPresenter
import com.fasterxml.jackson.databind.ObjectMapper
import com.prirero.android.models.ActivationInfo
import o.FloatValueSpec
import o.ThirdPartyLoginPresenter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.ActivationServer

/** Third-party login: a blank mandatory field is marked; a login the server refuses shows its HTTP code. */
@RunWith(RobolectricTestRunner::class)
class ThirdPartyLoginTest {

    @Test
    fun blankMandatoryFieldIsMarkedRefusedLoginShowsTheError() {
        ActivationServer.use()
        BaseActivationPresenter.activationInfo = ObjectMapper().readValue("""{"pages": [{"type": "third_party_login",
            "endpoint": "/tpl/unknown", "form": {"member_id": {"placeholder": "Member id"}}}]}""", ActivationInfo::class.java)
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        var memberId = " "
        val calls = mutableListOf<String>()
        val view = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FloatValueSpec.ActivationView::class.java)) { _, method, args ->
            when (method.name) {
                "getLifecycleOwner" -> owner
                "getValueFromViewWithTag" -> memberId
                else -> calls.add(method.name + (args?.joinToString(prefix = ":") ?: "")).let { null }
            }
        } as FloatValueSpec.ActivationView
        ThirdPartyLoginPresenter(view).showActivationPage(ActivationInfo.Type.ThirdPartyLogin.id, 0)
        val presenter = ThirdPartyLoginPresenter(view)
        presenter.setUpView()
        calls.clear()

        presenter.submit()
        memberId = "M-1843"
        presenter.submit()
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (calls.none { it.startsWith("showBackEndErrorDialog") }) Thread.sleep(20)
        }
        assertEquals(listOf("showErrorOnTextInputFieldWithTag:member_id, activation.mandatory_field_error",
            "hideButton", "showProgressBar", "showBackEndErrorDialog:404, null", "showButton", "hideProgressBar"), calls)
    }
}
