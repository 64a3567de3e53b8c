/*
 * Executes tasks on a processor-sized pool while keeping nested submissions on one thread in
 * order, using a per-thread deque held in a ThreadLocal. execute runs a task inline when the
 * calling thread's deque holds at most one entry, otherwise it hands the task to the pool. zza and
 * zzb both return that pool.
 */
package o;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_common.zzbb;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SerialExecutor extends zzbb {

    static final ThreadLocal currentTasks = new ThreadLocal();
    private final ThreadPoolExecutor executor;

    // Binds a fresh task queue to the current thread, then runs the task.
    static void runWithTaskQueue(Runnable runnable) {
        currentTasks.set(new ArrayDeque<>());
        runnable.run();
    }

    // Queues the task; if nothing else is queued on this thread, runs the queued tasks in order.
    private static void drainTasks(Deque deque, Runnable runnable) {
        // Throws when the running thread has no bound deque, so a deque must be set first, as
        // runWithTaskQueue does.
        Preconditions.checkNotNull(deque);
        deque.add(runnable);
        // Size 1 means this call becomes the drainer; larger means an outer loop on this thread
        // will reach the task. For example, if task A submits B, B is added at size 2 and the call
        // returns. The loop then removes A and runs B.
        if (deque.size() <= 1) {
            do {
                runnable.run();
                deque.removeFirst();
                runnable = (Runnable) deque.peekFirst();
            } while (runnable != null);
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        Deque deque = (Deque) currentTasks.get();
        // With no deque, or one already holding a waiting task, the task goes to the pool. There
        // drainTasks reads the worker thread's own deque.
        if (deque == null || deque.size() > 1) {
            this.executor.execute(() -> drainTasks((Deque) currentTasks.get(), runnable));
        } else {
            drainTasks(deque, runnable);
        }
    }

    public SerialExecutor() {
        ThreadFactory defaultThreadFactory = Executors.defaultThreadFactory();
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // Core and maximum both equal the processor count. The unbounded queue holds the overflow,
        // and allowCoreThreadTimeOut lets idle threads exit after 60 seconds.
        this.executor = new ThreadPoolExecutor(availableProcessors, availableProcessors, 60, timeUnit, new LinkedBlockingQueue(), new TaskThreadFactory(defaultThreadFactory));
        this.executor.allowCoreThreadTimeOut(true);
    }

    @Override
    public final ExecutorService zzb() {
        return this.executor;
    }

    @Override
    public final Object zza() {
        return this.executor;
    }
}
