/*
 * Wraps a Maybe so that user hooks run on subscription, success, error, completion, disposal and
 * after a terminal event, while values and signals pass through unchanged. Subscribing attaches a
 * RedirectObserver to the source, and it calls the parent's matching hook before forwarding each
 * signal downstream. A hook that fails before the downstream has been signalled turns into an
 * error signal downstream. A hook that fails afterward is reported to RxJavaPlugins.onError. The
 * upstream field doubles as the terminal flag: once it holds DISPOSED, later success or complete
 * signals are dropped.
 */
package app;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.MaybeObserver;
import io.reactivex.functions.Action;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.MaybeSource;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;

public final class PeekingMaybe<T> extends MaybeWithUpstream<T, T> {
    final Consumer<? super Disposable> onSubscribe;
    final Consumer<? super T> onSuccess;
    final Consumer<? super Throwable> onError;
    final Action onComplete;
    final Action onAfterTerminate;
    final Action onDispose;

    public PeekingMaybe(final MaybeSource<T> source, final Consumer<? super Disposable> onSubscribe, final Consumer<? super T> onSuccess, final Consumer<? super Throwable> onError, final Action onComplete, final Action onAfterTerminate, final Action onDispose) {
        super(source);
        this.onSubscribe = onSubscribe;
        this.onSuccess = onSuccess;
        this.onError = onError;
        this.onComplete = onComplete;
        this.onAfterTerminate = onAfterTerminate;
        this.onDispose = onDispose;
    }

    @Override
    public final void subscribeActual(final MaybeObserver<? super T> observer) {
        this.source.subscribe(new RedirectObserver<>(observer, this));
    }

    /**
     * Sits between the source and the downstream observer and is handed downstream as its
     * Disposable, so disposing from downstream runs the onDispose hook.
     */
    static final class RedirectObserver<T> implements MaybeObserver<T>, Disposable {
        private Disposable upstream;
        private MaybeObserver<? super T> downstream;
        private PeekingMaybe<T> parent;

        RedirectObserver(final MaybeObserver<? super T> downstream, final PeekingMaybe<T> parent) {
            this.downstream = downstream;
            this.parent = parent;
        }

        /**
         * The onDispose hook runs first. If it throws, the error goes to RxJavaPlugins and
         * upstream is still disposed.
         */
        public final void dispose() {
            try {
                this.parent.onDispose.run();
            }
            catch (Throwable t) {
                Exceptions.throwIfFatal(t);
                RxJavaPlugins.onError(t);
            }
            this.upstream.dispose();
            this.upstream = DisposableHelper.DISPOSED;
        }

        /**
         * After a terminal signal, upstream holds the DISPOSED constant, so this reports true.
         */
        public final boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        public final void onSubscribe(final Disposable disposable) {
            // validate rejects a second subscription while upstream is already set and reports it
            // through RxJavaPlugins.
            if (!DisposableHelper.validate(this.upstream, disposable)) {
                return;
            }
            try {
                this.parent.onSubscribe.accept(disposable);
            }
            catch (Throwable t) {
                // If the onSubscribe hook throws, the source is disposed and the downstream gets
                // an empty disposable followed by the error, so it still sees onSubscribe before
                // onError.
                Exceptions.throwIfFatal(t);
                disposable.dispose();
                this.upstream = DisposableHelper.DISPOSED;
                EmptyDisposable.error(t, this.downstream);
                return;
            }
            // upstream is stored before downstream.onSubscribe so that a dispose call made inside
            // that callback reaches the source.
            this.upstream = disposable;
            this.downstream.onSubscribe((Disposable)this);
        }

        public final void onSuccess(final T n) {
            if (this.upstream == DisposableHelper.DISPOSED) {
                return;
            }
            try {
                this.parent.onSuccess.accept(n);
            }
            catch (Throwable t) {
                Exceptions.throwIfFatal(t);
                // A throwing success hook turns the success into an error, and the value is not
                // delivered.
                this.signalError(t);
                return;
            }
            // Marked disposed before forwarding, so any later signal from the source is ignored.
            // onAfterTerminate runs only after the downstream call returns.
            this.upstream = DisposableHelper.DISPOSED;
            this.downstream.onSuccess((T)n);
            try {
                this.parent.onAfterTerminate.run();
            }
            catch (Throwable t2) {
                Exceptions.throwIfFatal(t2);
                RxJavaPlugins.onError(t2);
            }
        }

        public final void onError(final Throwable t) {
            // An error arriving after termination or disposal cannot go downstream, so it is
            // reported to RxJavaPlugins rather than dropped.
            if (this.upstream == DisposableHelper.DISPOSED) {
                RxJavaPlugins.onError(t);
                return;
            }
            this.signalError(t);
        }

        /**
         * Shared error path for source errors and hook failures. For example, if the onError hook
         * throws IllegalStateException while handling an IOException, downstream receives one
         * CompositeException holding both.
         */
        private void signalError(Throwable t) {
            try {
                this.parent.onError.accept(t);
            }
            catch (Throwable t2) {
                Exceptions.throwIfFatal(t2);
                t = new CompositeException(t, t2);
            }
            this.upstream = DisposableHelper.DISPOSED;
            this.downstream.onError(t);
            try {
                this.parent.onAfterTerminate.run();
            }
            catch (Throwable t3) {
                Exceptions.throwIfFatal(t3);
                RxJavaPlugins.onError(t3);
            }
        }

        public final void onComplete() {
            if (this.upstream == DisposableHelper.DISPOSED) {
                return;
            }
            try {
                this.parent.onComplete.run();
            }
            catch (Throwable t) {
                Exceptions.throwIfFatal(t);
                // A throwing onComplete hook becomes an error, so downstream gets onError instead
                // of onComplete.
                this.signalError(t);
                return;
            }
            this.upstream = DisposableHelper.DISPOSED;
            this.downstream.onComplete();
            try {
                this.parent.onAfterTerminate.run();
            }
            catch (Throwable t2) {
                Exceptions.throwIfFatal(t2);
                RxJavaPlugins.onError(t2);
            }
        }
    }
}
