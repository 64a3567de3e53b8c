// Stand-in for RxJava's package-private AbstractMaybeWithUpstream, the base of app/PeekingMaybe.java:
// a Maybe that keeps its upstream source.
package app;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;

abstract class MaybeWithUpstream<T, R> extends Maybe<R> {
    protected final MaybeSource<T> source;

    MaybeWithUpstream(MaybeSource<T> source) {
        this.source = source;
    }
}
