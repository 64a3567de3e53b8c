package com.prirero.android.ui.livestream

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State

internal class LiveStreamObserverFactory(
    private val fragment: LiveStreamComposeFragment,
    private val frameWatcher: State<Boolean>,
    private val onReady: () -> Unit,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(p1: DisposableEffectScope): DisposableEffectResult {
        val lifecycleObserver = LifecycleObserverImpl(fragment, frameWatcher, onReady)
        fragment.lifecycle.addObserver(lifecycleObserver)
        return LiveStreamDisposable(fragment, lifecycleObserver)
    }
}
