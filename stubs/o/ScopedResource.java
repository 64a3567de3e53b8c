// Stand-in for the resource that o/ResourceRunnable.java holds while its task runs (library type,
// not served).
package o;

public interface ScopedResource {
    void acquire();

    void release();
}
