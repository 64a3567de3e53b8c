/*
 * Receives state changes from a StateSource and notice of that source's release.
 */
package o;

public interface ViewStateListener<T> {
    void onChanged(StateSource<T> source, StateChange change);

    void onReleased(StateSource<T> source);
}
