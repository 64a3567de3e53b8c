package app;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;

/**
 * Maybe operator that runs a side-effect callback at each lifecycle point and passes every signal
 * through unchanged.
 */
public final class PeekingMaybe<T> extends MaybeWithUpstream<T, T> {
    final ValueConsumer<? super DisposableHandle> onSubscribe;
    final ValueConsumer<? super T> onSuccess;
    final ValueConsumer<? super Throwable> onError;
    final CallbackAction onComplete;
    final CallbackAction onAfterTerminate;
    final CallbackAction onDispose;

    public PeekingMaybe(final MaybeUpstream<T> source, final ValueConsumer<? super DisposableHandle> onSubscribe, final ValueConsumer<? super T> onSuccess, final ValueConsumer<? super Throwable> onError, final CallbackAction onComplete, final CallbackAction onAfterTerminate, final CallbackAction onDispose) {
        super(source);
        this.onSubscribe = onSubscribe;
        this.onSuccess = onSuccess;
        this.onError = onError;
        this.onComplete = onComplete;
        this.onAfterTerminate = onAfterTerminate;
        this.onDispose = onDispose;
    }

    @Override
    public final void subscribeActual(final MaybeSubscriber<? super T> observer) {
        this.source.subscribe(new RedirectObserver<>(observer, this));
    }

    /**
     * Sits between the source and downstream. Setting upstream to DISPOSED marks the stream as
     * finished or disposed, and later signals are then dropped.
     */
    static final class RedirectObserver<T> implements MaybeSubscriber<T>, DisposableHandle {
        private DisposableHandle upstream;
        private MaybeSubscriber<? super T> downstream;
        private PeekingMaybe<T> parent;

        RedirectObserver(final MaybeSubscriber<? super T> downstream, final PeekingMaybe<T> parent) {
            this.downstream = downstream;
            this.parent = parent;
        }

        public final void dispose() {
            try {
                // A failing onDispose callback goes to the global handler and does not stop
                // upstream disposal.
                this.parent.onDispose.run();
            }
            catch (Throwable t) {
                FatalErrors.throwIfFatal(t);
                RxErrorPlugins.onError(t);
            }
            this.upstream.dispose();
            this.upstream = DisposableHelper.DISPOSED;
        }

        public final boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        public final void onSubscribe(final DisposableHandle disposable) {
            // Rejects a second subscription while one is already set.
            if (!DisposableHelper.validate(this.upstream, disposable)) {
                return;
            }
            try {
                this.parent.onSubscribe.accept(disposable);
            }
            catch (Throwable t) {
                FatalErrors.throwIfFatal(t);
                // If the onSubscribe callback throws, the upstream is disposed and downstream gets
                // the error without ever seeing the real upstream.
                disposable.dispose();
                this.upstream = DisposableHelper.DISPOSED;
                EmptyDisposable.error(t, this.downstream);
                return;
            }
            this.upstream = disposable;
            this.downstream.onSubscribe((DisposableHandle)this);
        }

        public final void onSuccess(final T n) {
            if (this.upstream == DisposableHelper.DISPOSED) {
                return;
            }
            try {
                // If the onSuccess callback throws, the success is turned into an error for
                // downstream.
                this.parent.onSuccess.accept(n);
            }
            catch (Throwable t) {
                FatalErrors.throwIfFatal(t);
                this.signalError(t);
                return;
            }
            // Marked as finished before emitting, so any signal that re-enters from downstream is
            // ignored.
            this.upstream = DisposableHelper.DISPOSED;
            this.downstream.onSuccess((T)n);
            try {
                // Runs after downstream has the terminal signal. Its errors can only go to the
                // global handler.
                this.parent.onAfterTerminate.run();
            }
            catch (Throwable t2) {
                FatalErrors.throwIfFatal(t2);
                RxErrorPlugins.onError(t2);
            }
        }

        public final void onError(final Throwable t) {
            // An error that arrives after termination cannot reach downstream, so it goes to the
            // global handler.
            if (this.upstream == DisposableHelper.DISPOSED) {
                RxErrorPlugins.onError(t);
                return;
            }
            this.signalError(t);
        }

        private void signalError(Throwable t) {
            try {
                this.parent.onError.accept(t);
            }
            catch (Throwable t2) {
                FatalErrors.throwIfFatal(t2);
                // If the onError callback throws, downstream receives both errors in one
                // CompositeException.
                t = new CompositeException(t, t2);
            }
            this.upstream = DisposableHelper.DISPOSED;
            this.downstream.onError(t);
            try {
                this.parent.onAfterTerminate.run();
            }
            catch (Throwable t3) {
                FatalErrors.throwIfFatal(t3);
                RxErrorPlugins.onError(t3);
            }
        }

        public final void onComplete() {
            if (this.upstream == DisposableHelper.DISPOSED) {
                return;
            }
            try {
                // If the onComplete callback throws, completion is turned into an error.
                this.parent.onComplete.run();
            }
            catch (Throwable t) {
                FatalErrors.throwIfFatal(t);
                this.signalError(t);
                return;
            }
            this.upstream = DisposableHelper.DISPOSED;
            this.downstream.onComplete();
            try {
                this.parent.onAfterTerminate.run();
            }
            catch (Throwable t2) {
                FatalErrors.throwIfFatal(t2);
                RxErrorPlugins.onError(t2);
            }
        }
    }
}
