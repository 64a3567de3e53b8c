/*
 * A single-method callback that receives an RxJava emitter and may throw any exception.
 */
package o;

public interface EventSubscriber{
    void subscribe(io.reactivex.Emitter<?> emitter)throws Exception ;
}
