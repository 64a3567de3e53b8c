/*
 * Runs the app script write_a_post_fab through the view model, passing that name twice along with
 * the AppScriptInfo that BlocksContent takes from its holder.
 */
package com.prirero.android.homefeed

import com.prirero.android.models.AppScriptInfo

internal class WritePostFabClick(
    private val fragment: HomeFeedComposeFragment,
    private val info: AppScriptInfo
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.runAppScript("write_a_post_fab", "write_a_post_fab", info)
    }

}
