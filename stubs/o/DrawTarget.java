// Stand-in for the draw target that o/NoOpDrawer.java takes (library type, not served).
package o;

public interface DrawTarget {
}
