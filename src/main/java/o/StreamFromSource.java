package o;

public final class StreamFromSource<T> extends ReactiveStream<T> {
    private StreamSource<? extends T> source;

    public StreamFromSource(StreamSource<? extends T> source) {
        this.source = source;
    }

    @Override
    public final void subscribeActual(StreamObserver<? super T> observer) {
        // Every subscriber goes straight to the source; nothing is shared.
        this.source.subscribe(observer);
    }

}
