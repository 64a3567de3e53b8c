package com.prirero.android.ui.livestream

import androidx.compose.runtime.State
import androidx.lifecycle.DefaultLifecycleObserver as LifecycleCallbacks
import androidx.lifecycle.LifecycleOwner
import shared.StreamUiState

class LifecycleObserverImpl internal constructor(
    private val fragment: LiveStreamComposeFragment,
    private val frameWatcher: State<Boolean>,
    private val onReady: () -> Unit,
) : LifecycleCallbacks {
    override fun onResume(p1: LifecycleOwner) {
        val state = fragment.viewModel.uiState.value
        val activeState = state as? StreamUiState.Active
        if (frameWatcher.value && activeState != null &&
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
