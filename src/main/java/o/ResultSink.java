/*
 * Contract combining closed, done and error state, emitting a value to a Subscriber, byte totals
 * and an int adjustment.
 */
package o;

public interface ResultSink<T, U> {

    public boolean isClosed();

    public boolean emit(org.reactivestreams.Subscriber<? super U> handler, T value);

    public Throwable getError();

    public boolean isDone();

    public long getTotalBytes();

    public long getUsedBytes();

    public int adjust(int n);
}
