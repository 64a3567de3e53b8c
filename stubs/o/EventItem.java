// Stand-in for the item type of o/EventObservable.java (library type, not served).
package o;

public interface EventItem {
}
