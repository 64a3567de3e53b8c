package com.prirero.android.ui.livestream

import androidx.compose.runtime.DisposableEffectResult

class LiveStreamDisposable(
    private val fragment: LiveStreamComposeFragment,
    private val observer: LifecycleObserverImpl,
) : DisposableEffectResult {
    override fun dispose() {
        fragment.lifecycle.removeObserver(observer)
    }
}
