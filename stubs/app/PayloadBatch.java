// Stand-in for the batch type app/PayloadSource.java hands to its listeners (library type, not served).
package app;

public interface PayloadBatch<T> {
}
