package app

import androidx.lifecycle.LifecycleOwner as ObserverOwner
import androidx.lifecycle.MutableLiveData as ObservableValue
import androidx.lifecycle.Observer as DataObserver
import common.Logger as LogUtils
import java.util.concurrent.atomic.AtomicBoolean

/**
 * An observable value that only delivers updates set after subscription.
 *
 * Note that only one observer is going to be notified of changes.
 */
class SingleLiveEvent<T> : ObservableValue<T>() {

    private val pending = AtomicBoolean(false)

    override fun observe(owner: ObserverOwner, observer: DataObserver<in T>) {
        if (hasActiveObservers()) {
            LogUtils.log("Multiple observers registered but only one" +
                    " will be notified of changes.")
        }

        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
    }

    override fun setValue(value: T?) {
        // The flag is set before the value, so the wrapped observer sees it when it is notified.
        pending.set(true)
        super.setValue(value)
    }

    /** Drops an update not yet delivered. */
    fun clear() = pending.set(false)

    /**
     * Marks an update as pending and sets a null value.
     */
    fun call() {
        pending.set(true)
        super.setValue(null)
    }
}
