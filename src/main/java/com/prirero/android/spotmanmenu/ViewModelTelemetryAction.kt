/*
 * Callback that refreshes the menu by passing the fragment's viewModel to
 * SpotManMenuActions.refresh.
 */
package com.prirero.android.spotmanmenu

import common.SpotManMenuActions

internal class ViewModelTelemetryAction(
    private val fragment: SpotManMenuComposeFragment
) : Function0<Unit> {

    override fun invoke() {
        SpotManMenuActions.refresh(fragment.viewModel)
    }
}
