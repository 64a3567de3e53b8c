// Stand-in for the change that o/ViewStateListener.java receives (library type, not served).
package o;

public interface StateChange {
}
