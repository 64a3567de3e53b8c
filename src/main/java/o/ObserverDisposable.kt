package o

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

class ObserverDisposable(
    private val owner: LifecycleOwner,
    private var observer: LifecycleObserver?,
) : DisposableEffectResult {
    /**
     * Removes the exact observer instance that the effect registered.
     */
    override fun dispose() {
        owner.lifecycle.removeObserver(observer as LifecycleObserver)
    }
}
