package app;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

public final class LastValueMaybe<T> extends AbstractMaybe<T> {
    private SourcePublisher<T> serializer;

    public LastValueMaybe(SourcePublisher<T> serializer) {
        this.serializer = serializer;
    }

    @Override
    public final void subscribeActual(SingleValueObserver<? super T> observer) {
        this.serializer.subscribe(new SubscriberImpl<>(observer));
    }

    // Keeps the most recent item and emits it once the source completes.
    static final class SubscriberImpl<T> implements ItemSubscriber<T>, DisposableResource {
        private SingleValueObserver<? super T> downstream;
        private T value;
        private RequestSubscription upstream;

        SubscriberImpl(SingleValueObserver<? super T> actual) {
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
        public final void onSubscribe(RequestSubscription subscription) {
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
