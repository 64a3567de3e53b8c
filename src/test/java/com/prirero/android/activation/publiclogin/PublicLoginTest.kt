package com.prirero.android.activation.publiclogin

import app.ActivationContract
import app.BaseActivationPresenter
import app.PublicLoginPresenter
import com.fasterxml.jackson.databind.ObjectMapper
import com.prirero.android.activation.recordingView
import com.prirero.android.models.ActivationInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.ActivationServer

/**
 * Public login: the page's form in its order; the button waits for the required fields. The page's text fields stop at
 * emptied colour strings (ActivationPageFragment.kt:677-678), so these rules are read at the presenter; the refused form is
 * ActivationPagesTest's.
 */
@RunWith(RobolectricTestRunner::class)
class PublicLoginTest {

    @Test
    fun formFollowsItsOrderAndTheRequiredFieldGatesTheButton() {
        ActivationServer.use()
        BaseActivationPresenter.activationInfo = ObjectMapper().readValue("""{"pages": [{"type": "public_login", "endpoint": "/public/unknown",
            "form": {"company": {"optional": true, "order": 2}, "email": {"type": "email", "label": "E-mail", "order": 1}}}]}""",
            ActivationInfo::class.java)
        var email = ""
        val calls = mutableListOf<String>()
        val view = recordingView<ActivationContract.View>(calls) { name, args ->
            if (name == "getValueFromViewWithTag") (if (args!![0] == "email") email else "") else null
        }
        PublicLoginPresenter(view).showActivationPage(ActivationInfo.Type.PublicLogin.id, 0)
        val presenter = PublicLoginPresenter(view)
        presenter.populate()
        assertEquals(listOf("addTextInputField:Email, email, E-mail, ", "addTextInputField:Textfield, company, , "),
            calls.filter { it.startsWith("addTextInputField") })

        calls.clear()
        presenter.onTextChanged()
        email = "ada@example.com"
        presenter.onTextChanged()
        assertEquals(listOf("disableButton", "enableButton"), calls)
    }
}
