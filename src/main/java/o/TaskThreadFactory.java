package o;

import java.util.concurrent.ThreadFactory;

/**
 * Makes the threads of a {@link SerialExecutor}: each runs its work with its own task queue, so
 * tasks posted from that thread run in order on it.
 */
final class TaskThreadFactory implements ThreadFactory {
    private final ThreadFactory delegate;

    TaskThreadFactory(ThreadFactory delegate) {
        this.delegate = delegate;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return delegate.newThread(() -> SerialExecutor.runWithTaskQueue(runnable));
    }
}
