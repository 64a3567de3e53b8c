/*
 * Blocks a caller until a Flowable delivers exactly one item, and exposes that item through the
 * Future interface. The upstream reference doubles as the state: null before subscription, the
 * real subscription while running, this object once a terminal signal is recorded, and
 * SubscriptionHelper.CANCELLED after cancel(boolean). onError, onComplete and cancel(boolean) each
 * compare-and-set that reference out of the running state and then count the latch down, so only
 * the first of them takes effect. get waits on the latch, then reads the cancel state, the error
 * and the value in that order.
 */
package app;

import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.BlockingHelper;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.plugins.RxJavaPlugins;

import org.reactivestreams.Subscription;

import java.util.NoSuchElementException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The latch count starts at one and reaching zero means finished, which is all isDone checks.
 */
public final class BlockingFutureValue<T> extends CountDownLatch implements FlowableSubscriber<T>, Future<T>, Subscription {
    private Throwable error;
    private T value;
    private AtomicReference<Subscription> upstream = new AtomicReference<>();

    public BlockingFutureValue() {
        super(1);
    }

    /**
     * Both Subscription methods are empty because the object only implements Subscription so it
     * can be stored in upstream as the terminated marker.
     */
    @Override // app.Subscription
    public final void cancel() {
    }

    @Override // java.util.concurrent.Future
    public final boolean cancel(boolean mayInterruptIfRunning) {
        Subscription current;
        do {
            current = this.upstream.get();
            // Returns false when a value or error was already recorded (the marker is this) or an
            // earlier cancel won.
            if (current == this || current == SubscriptionHelper.CANCELLED) {
                return false;
            }
        } while (!AtomicRefs.compareAndSet(this.upstream, current, SubscriptionHelper.CANCELLED));
        // current is null when cancel runs before onSubscribe, and the CANCELLED marker then makes
        // SubscriptionHelper.setOnce cancel the late subscription.
        if (current != null) {
            current.cancel();
        }
        // Releases any waiting get, which then throws CancellationException.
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
        // Skips the blocking check and the wait when already finished, so a completed future reads
        // without waiting.
        if (getCount() != 0) {
            BlockingHelper.verifyNonBlocking();
            await();
        }
        // Cancellation is checked before the error, so a cancelled future never reports a value or
        // a failure.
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
            BlockingHelper.verifyNonBlocking();
            // await returns false when the time runs out with the count still at one.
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

    @Override // app.FlowableSubscriber
    public final void onSubscribe(Subscription subscription) {
        // Requests everything at once because onNext keeps at most one item and fails on a second.
        SubscriptionHelper.setOnce(this.upstream, subscription, Long.MAX_VALUE);
    }

    @Override // app.Subscription
    public final void request(long n) {
    }

    @Override // app.FlowableSubscriber
    public final void onNext(T item) {
        // A second item is an error: items A then B leave value A, cancel upstream and fail with
        // IndexOutOfBoundsException.
        if (this.value != null) {
            this.upstream.get().cancel();
            onError(new IndexOutOfBoundsException("More than one element received"));
            return;
        }
        this.value = item;
    }

    @Override // app.FlowableSubscriber
    public final void onError(Throwable throwable) {
        while (true) {
            Subscription current = this.upstream.get();
            // A signal arriving after termination or cancellation goes to RxJavaPlugins.onError
            // rather than being lost.
            if (current == this || current == SubscriptionHelper.CANCELLED) {
                break;
            }
            // error is written before the CAS publishes the terminal state, so a get released by
            // countDown sees it.
            this.error = throwable;
            if (AtomicRefs.compareAndSet(this.upstream, current, this)) {
                countDown();
                return;
            }
        }
        RxJavaPlugins.onError(throwable);
    }

    @Override // app.FlowableSubscriber
    public final void onComplete() {
        // Completing without any item is reported as a NoSuchElementException through onError.
        if (this.value == null) {
            onError(new NoSuchElementException("The source is empty"));
            return;
        }
        Subscription current;
        do {
            current = this.upstream.get();
            if (current == this || current == SubscriptionHelper.CANCELLED) {
                return;
            }
        } while (!AtomicRefs.compareAndSet(this.upstream, current, this));
        countDown();
    }
}
