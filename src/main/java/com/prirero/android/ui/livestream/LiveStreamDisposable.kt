package com.prirero.android.ui.livestream

import o.Disposable

class LiveStreamDisposable(
    private val fragment: LiveStreamComposeFragment,
    private val observer: LifecycleObserverImpl,
) : Disposable {
    override fun dispose() {
        fragment.lifecycle.removeObserver(observer)
    }
}
