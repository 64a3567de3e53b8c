package com.prirero.android.activation.universallogin

import app.AppDependencies
import app.BaseActivationPresenter
import com.prirero.android.activation.recordingView
import com.prirero.android.models.ActivationInfo
import common.NetworkInfo
import o.BrandingContract
import o.BrandingPresenter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.ActivationScreens
import testsupport.ActivationServer

/** The universal login: a branding code the server knows is kept as the app's brand; an unknown one is refused. */
@RunWith(RobolectricTestRunner::class)
class UniversalLoginTest {

    private fun submit(code: String): List<String> {
        ActivationServer.use()
        NetworkInfo.setConnected(true)
        BaseActivationPresenter.activationInfo = ActivationInfo().apply { pages = emptyList() }
        val calls = mutableListOf<String>()
        val view = recordingView<BrandingContract.View>(calls) { name, _ -> if (name == "getBrandingInputValue") code else null }
        BrandingPresenter(view).onSubmitClicked()
        ActivationScreens.idle { "showButton" in calls }
        return calls
    }

    @After
    fun forgetConnection() = NetworkInfo.setConnected(null)

    /** The brand the login stored outlives the test (AppDependencies keeps its preferences): later tests (BrandingCacheTest) fetched its branding. */
    @After
    fun forgetBrand() = AppDependencies.rebrandChecker.store("")

    /** The code typed is the brand asked for as it stands: a known brand with a "?" after it is an unknown one. */
    @Test
    fun knownBrandIsKeptUnknownIsRefused() {
        assertEquals("showToastMessage:rebranding.brand_error_text", submit("prirero?").last())
        assertEquals(false, AppDependencies.rebrandChecker.hasStoredId())

        submit("prirero")
        assertEquals("prirero", AppDependencies.rebrandChecker.storedId())
    }
}
