// Stand-in for the target that o/CachedRange.java applies itself to (library type, not served).
package o;

public interface RangeTarget {
}
