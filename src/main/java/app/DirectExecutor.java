/*
 * Executor that runs each task synchronously on the calling thread, so any exception the task
 * throws reaches the caller of execute.
 */
package app;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    private static volatile DirectExecutor instance;

    DirectExecutor() {
    }

    public static Executor getInstance() {
        if (DirectExecutor.instance != null) {
            return DirectExecutor.instance;
        }
        // The volatile field plus this lock let only one instance be created when threads race.
        synchronized (DirectExecutor.class) {
            if (DirectExecutor.instance == null) {
                DirectExecutor.instance = new DirectExecutor();
            }
            return DirectExecutor.instance;
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        runnable.run();
    }
}
