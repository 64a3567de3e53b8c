// Stand-in for the callback type that o/NoOpFragmentLifecycleCallbacks.java lists (library type,
// not served).
package o;

public interface LifecycleCallback {
}
