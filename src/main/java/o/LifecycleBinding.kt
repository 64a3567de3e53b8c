package o

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlinx.coroutines.Job

// Split out of ThreadSafeReceiver.kt, where it stood nested: a copy of androidx.lifecycle's
// LifecycleController, built on that library's compiler-made lambda class and its dispatch queue.
class LifecycleBinding(
    var lifecycle: Lifecycle,
    var state: Lifecycle.State,
    var controller: LifecycleQueue,
    defaultImplCancel: Job
) {
    var observer: LifecycleEventObserver

    init {
        observer = androidx.lifecycle.`LifecycleController$$ExternalSyntheticLambda0`(this, defaultImplCancel)
        // A lifecycle that is already DESTROYED sends no more events, so the job is cancelled
        // and the queue finished at once instead of adding the observer.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            defaultImplCancel.cancel()
            lifecycle.removeObserver(observer)
            controller.finish()
        } else {
            lifecycle.addObserver(observer)
        }
    }
}
