/*
 * Abstract RxJava Observable whose subclasses must also implement write.
 */
package o;

import io.reactivex.Observable;

public abstract class EventObservable<T> extends Observable<T> {
    /**
     * The wildcard accepts receivers typed for EventItem or any supertype.
     */
    public abstract void write(EventReceiver<? super EventItem> receiver);

    public EventObservable() {
    }
}
