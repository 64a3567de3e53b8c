// Stand-in for the item type that o/StatusSource.java publishes (library type, not served).
package o;

public interface StatusItem {
}
