/*
 * Collects the offline manager's change flow in the given scope, calling dismiss() on this dialog
 * for every DISMISS event until the scope is cancelled.
 */
package com.prirero.android.offline

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import o.OfflineEvent
import o.OfflineManager

internal fun OfflineDialog.observeOffline(scope: CoroutineScope) {
    OfflineManager.instance().changes()
        .filter { it == OfflineEvent.Kind.DISMISS }
        .onEach { dismiss() }
        .launchIn(scope)
}
