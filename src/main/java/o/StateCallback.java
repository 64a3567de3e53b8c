/*
 * Base for listeners notified of each new state; overriding onDetached is optional because it
 * defaults to doing nothing.
 */
package o;

public abstract class StateCallback<S> {
    public abstract void onStateChanged(S state);

    public void onDetached() {}
}
