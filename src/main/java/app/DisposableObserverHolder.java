/*
 * Base observer that holds a single upstream Disposable in an atomic reference. Subscription and
 * disposal are handled here, so subclasses only have to supply onNext, onError and onComplete.
 */
package app;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.util.EndConsumerHelper;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public abstract class DisposableObserverHolder<T> implements Observer<T>, Disposable {
    private AtomicReference<Disposable> upstream = new AtomicReference<>();

    @Override // io.reactivex.Observer
    public final void onSubscribe(Disposable disposable) {
        // A second subscription is not allowed to replace the first one: it is disposed and
        // reported as a protocol violation.
        EndConsumerHelper.setOnce(this.upstream, disposable, getClass());
    }

    @Override // io.reactivex.disposables.Disposable
    public final boolean isDisposed() {
        return this.upstream.get() == DisposableHelper.DISPOSED;
    }

    @Override // io.reactivex.disposables.Disposable
    public final void dispose() {
        // Swaps in the shared DISPOSED marker and disposes the upstream it replaced, so isDisposed
        // stays true afterwards, even if onSubscribe arrives later.
        DisposableHelper.dispose(this.upstream);
    }
}
