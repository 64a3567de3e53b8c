package com.prirero.android.ui.livestream

import androidx.compose.runtime.DisposableEffectResult as Disposable

class LiveStreamDisposable(
    private val fragment: LiveStreamComposeFragment,
    private val observer: LifecycleObserverImpl,
) : Disposable {
    override fun dispose() {
        fragment.lifecycle.removeObserver(observer)
    }
}
