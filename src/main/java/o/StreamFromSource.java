/*
 * Wraps any ObservableSource as an Observable by passing each subscribing observer straight to the
 * source, adding no operators or scheduling.
 */
package o;

import io.reactivex.Observer;
import io.reactivex.ObservableSource;
import io.reactivex.Observable;

public final class StreamFromSource<T> extends Observable<T> {
    private ObservableSource<? extends T> source;

    public StreamFromSource(ObservableSource<? extends T> source) {
        this.source = source;
    }

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        this.source.subscribe(observer);
    }

}
