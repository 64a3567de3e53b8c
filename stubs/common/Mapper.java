// Stand-in for Lightweight-Stream-API's Function (com.annimon.stream.function.Function; library not
// served), under the name the tree's copies use.
package common;

public interface Mapper<T, R> {
    R apply(T value);
}
