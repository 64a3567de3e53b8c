/*
 * Compose effect result holding an owner and observer; disposing it detaches the observer from the
 * owner's lifecycle.
 */
package o

import androidx.compose.runtime.DisposableEffectResult as Disposable
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleObserver as LifecycleObserverRef

class ObserverDisposable(
    private val owner: LifecycleOwner,
    private var observer: LifecycleObserverRef?,
) : Disposable {
    override fun dispose() {
        // A null observer makes this cast throw.
        owner.lifecycle.removeObserver(observer as LifecycleObserver)
    }
}
