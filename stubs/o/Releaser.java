// Stand-in for the release callback of o/RefCountedResource.java (library type, not served).
package o;

public interface Releaser {
    void release();
}
