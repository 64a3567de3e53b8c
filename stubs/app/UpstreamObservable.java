// Stand-in for RxJava's package-private AbstractObservableWithUpstream, the base of app/CollectObservable.java:
// an Observable that keeps its upstream source.
package app;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

abstract class UpstreamObservable<T, U> extends Observable<U> {
    protected final ObservableSource<T> source;

    UpstreamObservable(ObservableSource<T> source) {
        this.source = source;
    }
}
