/*
 * Submits the text in holder.queryState to the view model with true as the second argument, or
 * clears the query when that text is empty. A state or value of another type fails the casts.
 */
package com.prirero.android.homefeed

import o.`WrapContentModifier$measure$1`

internal class HeaderClick(
    private val holder: HomeFeedComposeFragment.BlocksListStateHolder,
    private val fragment: HomeFeedComposeFragment
) : () -> Unit {

    override fun invoke() {
        if (((holder.queryState as `WrapContentModifier$measure$1`).IconCompatParcelizer() as String).isEmpty()) {
            fragment.viewModel.clearQuery()
        } else {
            fragment.viewModel.submitQuery((holder.queryState as `WrapContentModifier$measure$1`).IconCompatParcelizer() as String, true)
        }
    }

}
