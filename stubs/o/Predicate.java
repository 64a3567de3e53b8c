// Stand-in for Lightweight-Stream-API's Predicate (com.annimon.stream.function.Predicate; library not
// served), under the name the tree's copies use.
package o;

public interface Predicate<T> {
    boolean test(T value);
}
