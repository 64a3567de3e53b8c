package com.prirero.android.offline

import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState as BooleanState
import o.OfflineManager

internal suspend fun refreshOffline(visible: BooleanState<Boolean>) {
    // Does nothing unless the state is already set, so no refresh starts while hidden.
    if (!visible.value) {
        return
    }

    OfflineManager.instance().refresh()

    // Keeps the state set for a fixed time before clearing it.
    delay(3000L)

    visible.value = false
}
