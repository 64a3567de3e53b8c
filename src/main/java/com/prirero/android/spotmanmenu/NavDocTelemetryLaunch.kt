/*
 * Coroutine block that loads the menu by handing the fragment's viewModel and navDoc to
 * SpotManMenuActions.loadMenu.
 */
package com.prirero.android.spotmanmenu

import common.SpotManMenuActions
import kotlinx.coroutines.CoroutineScope

internal class NavDocTelemetryLaunch(
    private val fragment: SpotManMenuComposeFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        SpotManMenuActions.loadMenu(fragment.viewModel, fragment.navDoc)
    }
}
