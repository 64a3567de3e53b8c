// Stand-in for the mapping function of o/MappingIterator.java (library type, not served).
package o;

public interface ItemFunction<T, R> {
    R apply(T value);
}
