package app;

import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.NoSuchElementException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A single-value blocking future. The latch opens once, on completion, error or cancellation. The
 * upstream slot also records the terminal state.
 */
public final class BlockingFutureValue<T> extends CountDownLatch implements FlowSubscriber<T>, Future<T>, UpstreamSubscription {
    private Throwable error;
    private T value;
    /**
     * Holds the upstream until termination, then either this object (completed or failed) or
     * CANCELLED. Either marker turns later terminal calls into no-ops.
     */
    private AtomicReference<UpstreamSubscription> upstream = new AtomicReference<>();

    public BlockingFutureValue() {
        super(1);
    }

    @Override // app.UpstreamSubscription
    public final void cancel() {
    }

    @Override // java.util.concurrent.Future
    public final boolean cancel(boolean mayInterruptIfRunning) {
        UpstreamSubscription current;
        do {
            current = this.upstream.get();
            // This future has already completed, failed or been cancelled, so nothing is cancelled
            // and false is returned.
            if (current == this || current == SubscriptionHelper.CANCELLED) {
                return false;
            }
        } while (!AtomicRefs.compareAndSet(this.upstream, current, SubscriptionHelper.CANCELLED));
        if (current != null) {
            current.cancel();
        }
        // Releases waiting threads so that get() can throw CancellationException.
        countDown();
        return true;
    }

    @Override // java.util.concurrent.Future
    public final boolean isCancelled() {
        return this.upstream.get() == SubscriptionHelper.CANCELLED;
    }

    @Override // java.util.concurrent.Future
    public final boolean isDone() {
        return getCount() == 0;
    }

    @Override // java.util.concurrent.Future
    public final T get() throws InterruptedException, ExecutionException {
        // The blocking check is skipped once the latch is open, so a finished result can be read
        // from any thread.
        if (getCount() != 0) {
            BlockingGuard.verifyCanBlock();
            await();
        }
        if (isCancelled()) {
            throw new CancellationException();
        }
        Throwable failure = this.error;
        if (failure == null) {
            return this.value;
        }
        throw new ExecutionException(failure);
    }

    @Override // java.util.concurrent.Future
    public final T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        if (getCount() != 0) {
            BlockingGuard.verifyCanBlock();
            if (!await(timeout, unit)) {
                throw new TimeoutException(ExceptionHelper.timeoutMessage(timeout, unit));
            }
        }
        if (isCancelled()) {
            throw new CancellationException();
        }
        Throwable failure = this.error;
        if (failure == null) {
            return this.value;
        }
        throw new ExecutionException(failure);
    }

    @Override // app.FlowSubscriber
    public final void onSubscribe(UpstreamSubscription subscription) {
        // Only the first subscription is kept. Requesting Long.MAX_VALUE asks for unbounded
        // demand.
        SubscriptionHelper.setOnce(this.upstream, subscription, Long.MAX_VALUE);
    }

    @Override // app.UpstreamSubscription
    public final void request(long n) {
    }

    @Override // app.FlowSubscriber
    public final void onNext(T item) {
        // A second non-null item cancels the upstream and fails the future instead of replacing
        // the stored value.
        if (this.value != null) {
            this.upstream.get().cancel();
            onError(new IndexOutOfBoundsException("More than one element received"));
            return;
        }
        this.value = item;
    }

    @Override // app.FlowSubscriber
    public final void onError(Throwable throwable) {
        while (true) {
            UpstreamSubscription current = this.upstream.get();
            if (current == this || current == SubscriptionHelper.CANCELLED) {
                break;
            }
            // The error is written before the CAS publishes the terminal state, and countDown()
            // then makes it visible to get().
            this.error = throwable;
            if (AtomicRefs.compareAndSet(this.upstream, current, this)) {
                countDown();
                return;
            }
        }
        // Errors that arrive after termination are passed to the global undeliverable handler
        // rather than dropped.
        UndeliverableErrors.report(throwable);
    }

    @Override // app.FlowSubscriber
    public final void onComplete() {
        // Completion without any non-null item fails with NoSuchElementException.
        if (this.value == null) {
            onError(new NoSuchElementException("The source is empty"));
            return;
        }
        UpstreamSubscription current;
        do {
            current = this.upstream.get();
            if (current == this || current == SubscriptionHelper.CANCELLED) {
                return;
            }
        } while (!AtomicRefs.compareAndSet(this.upstream, current, this));
        countDown();
    }
}
