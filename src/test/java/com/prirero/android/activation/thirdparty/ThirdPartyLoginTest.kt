package com.prirero.android.activation.thirdparty

import app.BaseActivationPresenter
import com.fasterxml.jackson.databind.ObjectMapper
import com.prirero.android.activation.recordingView
import com.prirero.android.models.ActivationInfo
import o.FloatValueSpec
import o.ThirdPartyLoginPresenter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.ActivationServer

/**
 * Third-party login: a blank mandatory field is marked and nothing is sent. The page's text fields stop at emptied
 * colour strings (ActivationPageFragment.kt:677-678), so this is read at the presenter; the refused login is ActivationPagesTest's.
 */
@RunWith(RobolectricTestRunner::class)
class ThirdPartyLoginTest {

    @Test
    fun blankMandatoryFieldIsMarkedAndNothingSent() {
        ActivationServer.use()
        BaseActivationPresenter.activationInfo = ObjectMapper().readValue("""{"pages": [{"type": "third_party_login",
            "endpoint": "/tpl/unknown", "form": {"member_id": {"placeholder": "Member id"}}}]}""", ActivationInfo::class.java)
        val memberId = " "
        val calls = mutableListOf<String>()
        val view = recordingView<FloatValueSpec.ActivationView>(calls) { name, _ -> if (name == "getValueFromViewWithTag") memberId else null }
        ThirdPartyLoginPresenter(view).showActivationPage(ActivationInfo.Type.ThirdPartyLogin.id, 0)
        val presenter = ThirdPartyLoginPresenter(view)
        presenter.setUpView()
        calls.clear()

        presenter.submit()
        assertEquals(listOf("showErrorOnTextInputFieldWithTag:member_id, activation.mandatory_field_error"), calls)
    }
}
