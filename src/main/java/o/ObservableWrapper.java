/*
 * Adapts a CompletableSource into an Observable<T> that never emits items, only completion or an
 * error. Each subscription creates a new ObserverWrapper, subscribes it to the source, and hands
 * the wrapper itself downstream as the Disposable, so disposing downstream disposes the upstream
 * subscription.
 */
package o;

import io.reactivex.disposables.Disposable;
import io.reactivex.CompletableObserver;
import io.reactivex.Observer;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.internal.disposables.DisposableHelper;

public final class ObservableWrapper<T> extends Observable<T> {
    private CompletableSource source;

    public ObservableWrapper(CompletableSource observableSource) {
        this.source = observableSource;
    }

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        this.source.subscribe(new ObserverWrapper<>(observer));
    }

    static final class ObserverWrapper<T> implements CompletableObserver, Disposable {
        private Observer<? super T> downstream;
        private Disposable upstream;

        ObserverWrapper(Observer<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public final void dispose() {
            this.upstream.dispose();
            // Replacing with DISPOSED makes later isDisposed calls return true.
            this.upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public final boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            // validate rejects a second onSubscribe while upstream is already set, so
            // downstream.onSubscribe runs at most once.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onComplete() {
            // Setting DISPOSED before forwarding lets isDisposed return true during and after the
            // terminal call.
            this.upstream = DisposableHelper.DISPOSED;
            this.downstream.onComplete();
        }

        @Override
        public final void onError(Throwable th) {
            this.upstream = DisposableHelper.DISPOSED;
            this.downstream.onError(th);
        }
    }
}
