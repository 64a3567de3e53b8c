/*
 * Runs submitted callables one after another on an executor by chaining them onto a shared tail
 * task. Each submission continues from the tail, then replaces it, and the lock makes that
 * read-and-replace atomic for concurrent submitters. The constructor also schedules this object on
 * the executor, which flags the thread it runs on.
 */
package o;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class SerialTaskExecutor implements Runnable {

    private Task<Void> tail;
    private final Object lock;
    final ThreadLocal<Boolean> isExecutorThread;
    final Executor executor;

    public SerialTaskExecutor(Executor executor) {
        // An already completed tail lets the first submission start right away.
        tail = Tasks.forResult(null);

        lock = new Object();
        isExecutorThread = new ThreadLocal<>();

        this.executor = executor;
        executor.execute(this);
    }

    // Each callable runs once the previously submitted one has finished, whatever its outcome.
    public final <T> Task<T> submit(Callable<T> callable) {
        synchronized (lock) {
            Task<T> result = tail.continueWith(executor, new CallableContinuation(callable));
            tail = result.continueWith(executor, new VoidContinuation());
            return result;
        }
    }

    public final <T> Task<T> submitTask(Callable<Task<T>> callable) {
        synchronized (lock) {
            // With continueWithTask the result finishes only when the task returned by the
            // callable finishes, so the next submission also waits for that inner task.
            Task<T> result = tail.continueWithTask(executor, new CallableContinuation(callable));
            tail = result.continueWith(executor, new VoidContinuation());
            return result;
        }
    }

    // Runs on the executor's thread and marks it as such.
    @Override
    public final void run() {
        isExecutorThread.set(Boolean.TRUE);
    }

}
