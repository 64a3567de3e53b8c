/*
 * Callable that enables offline mode, then dismisses dialog.dialog, skipping the dismissal when
 * null.
 */
package com.prirero.android.offline

import o.OfflineManager

internal class DismissOfflineAction(
    private val dialog: OfflineDialog,
) : () -> Unit {

    override fun invoke() {
        OfflineManager.offlineMode.setEnabled(true)
        dialog.dialog?.dismiss()
    }
}
