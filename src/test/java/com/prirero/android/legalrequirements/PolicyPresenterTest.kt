/*
 * Drives PolicyPresenterImpl with a view that records each call into calls, given a title and a
 * document URL. With connectivity forced off and no cached copy, the first view call after
 * policyViewCreated must be the offline alert. Connectivity is reset to null afterwards.
 */
package com.prirero.android.legalrequirements

import androidx.core.os.bundleOf
import com.prirero.android.activation.recordingView
import com.prirero.android.legalrequirements.policy.PolicyContract
import com.prirero.android.legalrequirements.policy.PolicyPresenterImpl
import common.NetworkInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The policy viewer offline without a cached copy says so (online and the cached copy: PolicyViewerTest). */
@RunWith(RobolectricTestRunner::class)
class PolicyPresenterTest {
    private val calls = mutableListOf<String>()
    private val view = recordingView<PolicyContract.PolicyView>(calls)
    private val presenter = PolicyPresenterImpl(view, bundleOf(
        PolicyPresenterImpl.TITLE_POLICY_ARG to "Privacy",
        PolicyPresenterImpl.BASE_URL_POLICY_ARG to "https://www.eventapp.example/privacy"))

    @After
    fun reconnect() = NetworkInfo.setConnected(null)

    @Test
    fun offlineWithoutACachedCopyShowsTheOfflineAlert() {
        NetworkInfo.setConnected(false)

        presenter.policyViewCreated()

        // substringBefore keeps the recorded call's name, or the whole entry if it has no colon.
        assertEquals("showOfflineAlertDialog", calls.first().substringBefore(":"))
    }
}
