/*
 * Coroutine block that shows one short snackbar, with no action label, whose text is the event's
 * message translated by the fragment's trHelper.
 */
package com.prirero.android.spotmanmenu

import androidx.compose.material.SnackbarDuration
import common.MenuScaffoldState
import common.SnackbarEvent
import kotlinx.coroutines.CoroutineScope

internal class SnackbarMessageLaunch(
    private val who: MenuScaffoldState,
    private val fragment: SpotManMenuComposeFragment,
    private val writer: SnackbarEvent
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // showSnackbar suspends until the snackbar is dismissed or times out, so the coroutine
        // stays active that long.
        who.snackbarHostState.showSnackbar(
            message = fragment.trHelper.translate(writer.message),
            actionLabel = null,
            duration = SnackbarDuration.Short
        )
    }
}
