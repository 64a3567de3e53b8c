/*
 * Source that accepts an RxJava Observer of T or of any supertype of T.
 */
package o;

public interface SpanMapperSerializer<T> {
    void subscribe(io.reactivex.Observer<? super T> observer);
}
