package app;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Keeps the upstream handle in an atomic reference so this observer can be disposed directly.
 */
public abstract class DisposableObserverHolder<T> implements StreamObserver<T>, DisposableHandle {
    private AtomicReference<DisposableHandle> upstream = new AtomicReference<>();

    @Override // app.StreamObserver
    public final void onSubscribe(DisposableHandle disposable) {
        UpstreamHelper.setOnce(this.upstream, disposable, getClass());
    }

    @Override // app.DisposableHandle
    public final boolean isDisposed() {
        // Disposal is marked by the shared DISPOSED sentinel, not by null.
        return this.upstream.get() == DisposableHelper.DISPOSED;
    }

    @Override // app.DisposableHandle
    public final void dispose() {
        DisposableHelper.dispose(this.upstream);
    }
}
