/*
 * When invoked, records a write_a_post action through the fragment's view model, attaching the
 * supplied script info.
 */
package com.prirero.android.homefeed

import com.prirero.android.models.AppScriptInfo

class WriteAPostTrackAction(
    private val fragment: HomeFeedComposeFragment,
    private val info: AppScriptInfo,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.trackAction("write_a_post", "write_a_post", info)
    }
}
