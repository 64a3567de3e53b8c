// Stand-in for the scope that o/ResourceRunnable.java opens around its task (library type, not
// served): holds the resource while open and releases it on close.
package o;

public final class ResourceScope implements AutoCloseable {
    private final ScopedResource resource;

    public ResourceScope(ScopedResource resource) {
        this.resource = resource;
        resource.acquire();
    }

    @Override
    public void close() {
        resource.release();
    }
}
