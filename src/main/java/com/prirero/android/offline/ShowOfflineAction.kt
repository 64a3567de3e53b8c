package com.prirero.android.offline

import o.BooleanState

internal class ShowOfflineAction(
    private val visible: BooleanState<Boolean>,
) : () -> Unit {

    /**
     * Only sets the state; refreshOffline returns early until this has run.
     */
    override fun invoke() {
        visible.isVisible = true
    }
}
