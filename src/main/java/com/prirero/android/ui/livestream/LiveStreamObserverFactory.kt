package com.prirero.android.ui.livestream

import o.Disposable
import shared.EffectRunner
import shared.FrameWatcher

internal class LiveStreamObserverFactory(
    private val fragment: LiveStreamComposeFragment,
    private val frameWatcher: FrameWatcher,
    private val onReady: () -> Unit,
) : (EffectRunner.Scope) -> Disposable {
    override fun invoke(p1: EffectRunner.Scope): Disposable {
        val lifecycleObserver = LifecycleObserverImpl(fragment, frameWatcher, onReady)
        fragment.lifecycle.addObserver(lifecycleObserver)
        return LiveStreamDisposable(fragment, lifecycleObserver)
    }
}
