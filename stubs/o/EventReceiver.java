// Stand-in for the receiver that o/EventObservable.java writes to (library type, not served).
package o;

public interface EventReceiver<T> {
}
