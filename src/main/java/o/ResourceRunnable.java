package o;

public final class ResourceRunnable implements Runnable {
    private Runnable task;
    private ScopedResource resource;

    @Override
    public final void run() {
        try (ResourceScope closer = new ResourceScope(resource)) {
            task.run();
        }
    }

    public ResourceRunnable(ScopedResource resource, Runnable runnable) {
        this.resource = resource;
        this.task = runnable;
    }
}
