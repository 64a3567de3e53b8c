/*
 * Turns CallbackToFutureAdapter into a ListenableFuture base class: the constructor creates the
 * adapter's future and keeps its completer, every Future method forwards to that future, and set
 * and setException complete it through the kept completer.
 */
package o;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A future that its subclass completes through {@link #completer} (or set / setException); the
 * future side is a CallbackToFutureAdapter future.
 */
abstract class CompleterFuture<V> implements ListenableFuture<V> {
    private final ListenableFuture<V> delegate;
    CallbackToFutureAdapter.Completer<V> completer;

    CompleterFuture() {
        // getFuture runs this callback before it returns, so completer is already assigned when
        // the constructor ends.
        delegate = CallbackToFutureAdapter.getFuture(completer -> {
            this.completer = completer;
            // The returned text is the adapter's tag, used in the future's toString.
            return "CompleterFuture[" + this + "]";
        });
    }

    /**
     * Answers false when there is no completer or when the future is already done or cancelled.
     */
    boolean set(V value) {
        return completer != null && completer.set(value);
    }

    boolean setException(Throwable error) {
        return completer != null && completer.setException(error);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        delegate.addListener(listener, executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Cancelling the delegate also ends this future, and listeners added earlier are then run.
        return delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override
    public boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        return delegate.get();
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.get(timeout, unit);
    }
}
