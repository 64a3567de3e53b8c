package com.prirero.android.legalrequirements

import androidx.core.os.bundleOf
import com.prirero.android.legalrequirements.policy.PolicyContract
import com.prirero.android.legalrequirements.policy.PolicyPresenterImpl
import common.NetworkInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The policy viewer offline without a cached copy says so (online and the cached copy: PolicyViewerTest). */
@RunWith(RobolectricTestRunner::class)
class PolicyPresenterTest {
    private class RecordingView : PolicyContract.PolicyView {
        val calls = mutableListOf<String>()
        override fun showToolbarTitle(title: String) { calls += "title $title" }
        override fun loadUrl(url: String) { calls += "load $url" }
        override fun loadUrlWithData(baseUrl: String, html: String) { calls += "html $baseUrl" }
        override fun loadUrlInCustomTabs(url: String) { calls += "tab $url" }
        override fun showPdfSharingIcon() { calls += "share" }
        override fun hidePdfSharingIcon() { calls += "no share" }
        override fun showOfflineAlertDialog(title: String, message: String, okLabel: String) { calls += "offline" }
        override fun sharePdfFile(file: File) { calls += "pdf ${file.name}" }
    }

    private val view = RecordingView()
    private val presenter = PolicyPresenterImpl(view, bundleOf(
        PolicyPresenterImpl.TITLE_POLICY_ARG to "Privacy",
        PolicyPresenterImpl.BASE_URL_POLICY_ARG to "https://www.eventapp.example/privacy"))

    @After
    fun reconnect() = NetworkInfo.setConnected(null)

    @Test
    fun offlineWithoutACachedCopyShowsTheOfflineAlert() {
        NetworkInfo.setConnected(false)

        presenter.policyViewCreated()

        assertEquals("offline", view.calls.first())
    }
}
