// Stand-in for the selection type returned by o/Selectable.java (library type, not served).
package o;

public interface Selection {
}
