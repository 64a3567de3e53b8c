// Stand-in for the event that o/ViewRecycledListener.java receives (library type, not served).
package o;

public interface RecycleEvent {
}
