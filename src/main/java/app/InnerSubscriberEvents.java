/*
 * Callbacks through which inner queued subscribers report items, errors and completion, each
 * passing itself, plus a drain hook.
 */
package app;

import io.reactivex.internal.subscribers.InnerQueuedSubscriber;

public interface InnerSubscriberEvents<T> {
    void drain();

    void onComplete(InnerQueuedSubscriber<T> innerQueuedSubscriber);

    void onError(InnerQueuedSubscriber<T> innerQueuedSubscriber, Throwable error);

    void onNext(InnerQueuedSubscriber<T> innerQueuedSubscriber, T t);
}
