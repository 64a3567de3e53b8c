package com.prirero.android.activation.list

import app.ActivationListContract
import app.ActivationListPresenter
import app.BaseActivationPresenter
import com.fasterxml.jackson.databind.ObjectMapper
import com.prirero.android.models.ActivationInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The activation method list: one button per page of the brand's activation info; a button opens its page. */
@RunWith(RobolectricTestRunner::class)
class ActivationListTest {

    @Test
    fun buttonsFollowThePagesAndOpenThem() {
        val brands = ObjectMapper().readTree(File("stubs/server/data/activation.json"))
        BaseActivationPresenter.activationInfo = ObjectMapper().treeToValue(brands["examplebrand"], ActivationInfo::class.java)
        val calls = mutableListOf<String>()
        val view = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ActivationListContract.View::class.java)) { _, method, args ->
            calls.add(method.name + (args?.joinToString(prefix = ":") ?: "")).let { null }
        } as ActivationListContract.View

        val presenter = ActivationListPresenter(view)
        presenter.showActivationList()
        presenter.onButtonSelected("sso", 2)

        assertEquals(listOf(
            "addButton:activation.account_login_screen.activation_button_title, account_login, 0",
            "addButton:activation.email_login_screen.activation_button_title, standard, 1",
            "addButton:activation.sso_login_screen.activation_button_title, sso, 2"), calls.take(3))
        assertEquals("showActivationSsoFragment", calls.last())
    }
}
