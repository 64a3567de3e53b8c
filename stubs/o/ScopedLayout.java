// Stand-in for the base class of o/DirectChildOfRecyclerView.java (library type, not served).
package o;

public class ScopedLayout {
}
