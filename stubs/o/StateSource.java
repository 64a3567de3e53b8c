// Stand-in for the state source that o/ViewStateListener.java observes (library type, not served).
package o;

public interface StateSource<T> {
}
