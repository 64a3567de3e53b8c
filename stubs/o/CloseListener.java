// Stand-in for the listener type that o/ListSource.java lists (library type, not served).
package o;

public interface CloseListener {
}
