/*
 * Callable that sets the given visible state to true each time it is invoked.
 */
package com.prirero.android.offline

import androidx.compose.runtime.MutableState as BooleanState

internal class ShowOfflineAction(
    private val visible: BooleanState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        visible.value = true
    }
}
