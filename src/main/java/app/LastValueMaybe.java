package app;

import org.reactivestreams.Subscription;
import io.reactivex.disposables.Disposable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.MaybeObserver;
import org.reactivestreams.Publisher;
import io.reactivex.Maybe;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

public final class LastValueMaybe<T> extends Maybe<T> {
    private Publisher<T> serializer;

    public LastValueMaybe(Publisher<T> serializer) {
        this.serializer = serializer;
    }

    @Override
    public final void subscribeActual(MaybeObserver<? super T> observer) {
        this.serializer.subscribe(new SubscriberImpl<>(observer));
    }

    // Keeps the most recent item and emits it once the source completes.
    static final class SubscriberImpl<T> implements FlowableSubscriber<T>, Disposable {
        private MaybeObserver<? super T> downstream;
        private T value;
        private Subscription upstream;

        SubscriberImpl(MaybeObserver<? super T> actual) {
            this.downstream = actual;
        }

        @Override
        public final void dispose() {
            this.upstream.cancel();
            this.upstream = SubscriptionHelper.CANCELLED;
        }

        @Override
        public final boolean isDisposed() {
            return this.upstream == SubscriptionHelper.CANCELLED;
        }

        @Override
        public final void onSubscribe(Subscription subscription) {
            if (SubscriptionHelper.validate(this.upstream, subscription)) {
                this.upstream = subscription;
                this.downstream.onSubscribe(this);
                subscription.request(Long.MAX_VALUE);
            }
        }

        @Override
        public final void onNext(T value) {
            this.value = value;
        }

        @Override
        public final void onError(Throwable t) {
            this.upstream = SubscriptionHelper.CANCELLED;
            this.value = null;
            this.downstream.onError(t);
        }

        @Override
        public final void onComplete() {
            this.upstream = SubscriptionHelper.CANCELLED;
            T obj = this.value;
            if (obj != null) {
                this.value = null;
                this.downstream.onSuccess(obj);
                return;
            }
            this.downstream.onComplete();
        }
    }
}
