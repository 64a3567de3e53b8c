/*
 * Predicate on an int with one method, so a lambda can implement it.
 */
package o;

public interface SingleGeneratedAdapterObserver {
    boolean test(int i);
}
