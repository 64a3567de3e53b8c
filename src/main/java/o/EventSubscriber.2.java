/*
 * Declares subscription of a callback to events of a class, optionally with an Executor.
 */
package o;

import java.util.concurrent.Executor;

public interface EventSubscriber {
    <T> void subscribe(Class<T> cls, EventCallback<? super T> handler);

    <T> void subscribe(Class<T> cls, Executor executor, EventCallback<? super T> handler);

}
