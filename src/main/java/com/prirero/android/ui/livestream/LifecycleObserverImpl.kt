package com.prirero.android.ui.livestream

import shared.FrameWatcher
import shared.LifecycleCallbacks
import o.LifecycleOwner
import shared.StreamUiState
import shared.ValueState

class LifecycleObserverImpl internal constructor(
    private val fragment: LiveStreamComposeFragment,
    private val frameWatcher: FrameWatcher,
    private val onReady: () -> Unit,
) : LifecycleCallbacks {
    override fun onResume(p1: LifecycleOwner) {
        val state = fragment.viewModel.uiState.value
        val activeState = state as? StreamUiState.Active
        if ((frameWatcher.enabledState as ValueState).readValue() as Boolean && activeState != null &&
            !activeState.handled
        ) {
            onReady()
        }
    }

    override fun onCreate(p1: LifecycleOwner) = Unit

    override fun onDestroy(p1: LifecycleOwner) = Unit

    override fun onPause(p1: LifecycleOwner) = Unit

    override fun onStart(p1: LifecycleOwner) = Unit

    override fun onStop(p1: LifecycleOwner) = Unit
}
