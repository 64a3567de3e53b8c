// Stand-in for the scroll state that o/ScrollStateListener.java receives (library type, not served).
package o;

public interface ScrollState {
}
