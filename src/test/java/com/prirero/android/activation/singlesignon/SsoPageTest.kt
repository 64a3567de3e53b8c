/*
 * Runs the SSO presenter on a recording view with one sso page and an empty list of legal
 * requirements. The first view call after start is enableButton, and the last call after activate
 * opens the page's endpoint.
 */
package com.prirero.android.activation.singlesignon

import app.BaseActivationPresenter
import com.prirero.android.activation.recordingView
import com.prirero.android.models.ActivationInfo
import o.ActivationSsoContract
import o.SsoActivationPresenter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The SSO page: without policies to accept its button is enabled, and it opens the page's SSO endpoint. */
@RunWith(RobolectricTestRunner::class)
class SsoPageTest {

    @Test
    fun buttonOpensTheSsoEndpoint() {
        BaseActivationPresenter.activationInfo = ActivationInfo().apply {
            pages = listOf(ActivationInfo.ActivationType().apply { type = "sso"; endpoint = "https://sso.example/login" })
        }
        // An empty list means there are no policies to accept, which is what lets start enable the
        // button at once.
        BaseActivationPresenter.legalRequirements = arrayListOf()
        val calls = mutableListOf<String>()
        val view = recordingView<ActivationSsoContract.View>(calls)

        val presenter = SsoActivationPresenter(view)
        presenter.start()
        presenter.activate()

        assertEquals("enableButton", calls.first())
        assertEquals("openActivationUrl:https://sso.example/login", calls.last())
    }
}
