/*
 * Keeps one shared thread pool plus a serial executor that feeds it one task at a time. The pool
 * is sized from the processor count, uses a 256-slot bounded queue that every replacement pool
 * reuses, and numbers its threads. When that queue is full, the rejection handler clears it,
 * restarts the pool and restarts the serial chain if its running link was lost.
 */
package app;

import common.Logger;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class TaskExecutors {
    private static final int corePoolSize;
    private static final int maximumPoolSize;
    private static final Executor serialExecutor = new SerialExecutor((byte) 0);
    private static volatile ThreadPoolExecutor threadPoolExecutor;
    private static final ThreadFactory threadFactory;
    private static final BlockingQueue<Runnable> workQueue;

    static {
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        // Example: 2 processors give a core of 3 and a maximum of 5; 8 give 8 and 16. Threads
        // beyond the core start only once the 256 queue slots are full.
        corePoolSize = Math.max(availableProcessors, 3);
        maximumPoolSize = Math.max(availableProcessors << 1, 5);
        threadFactory = new ThreadFactory() {
            private final AtomicInteger threadCount = new AtomicInteger(1);

            @Override // java.util.concurrent.ThreadFactory
            public final Thread newThread(Runnable runnable) {
                Logger.debug("Threads: actives: " + TaskExecutors.threadPoolExecutor.getActiveCount() + ", pool size: " + TaskExecutors.threadPoolExecutor.getPoolSize());
                StringBuilder sb = new StringBuilder("AsyncTask #");
                sb.append(this.threadCount.getAndIncrement());
                return new Thread(runnable, sb.toString());
            }
        };
        workQueue = new LinkedBlockingQueue(256);
        initThreadPoolExecutor();
    }

    public static Executor getThreadPoolExecutor() {
        return threadPoolExecutor;
    }

    public static Executor getSerialExecutor() {
        return serialExecutor;
    }

    public static void initThreadPoolExecutor() {
        ThreadPoolExecutor currentExecutor = threadPoolExecutor;
        // A pool is created only when none exists or the current one was shut down, so repeated
        // calls keep the live pool.
        if (currentExecutor == null || currentExecutor.isShutdown()) {
            threadPoolExecutor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, 1, TimeUnit.SECONDS, workQueue, threadFactory, new RejectedHandler("App", (byte) 0));
        }
    }

    public static void shutdownThreadPoolExecutor() throws InterruptedException {
        // shutdownNow interrupts running tasks and removes queued ones; waiting is capped at one
        // second, and an interrupt while waiting is thrown to the caller.
        threadPoolExecutor.shutdownNow();
        threadPoolExecutor.awaitTermination(1, TimeUnit.SECONDS);
    }

    // Runs submitted tasks one at a time on the thread pool.
    static final class SerialExecutor implements Executor {
        private Runnable active;
        private ArrayDeque<Runnable> tasks;

        private SerialExecutor() {
            this.tasks = new ArrayDeque<>();
        }

        SerialExecutor(byte b) {
            this();
        }

        @Override // java.util.concurrent.Executor
        public final synchronized void execute(final Runnable runnable) {
            final SerialExecutor serialExecutor = this;
            this.tasks.offer(new Runnable() {

                @Override
                public final void run() {
                    try {
                        runnable.run();
                    } finally {
                        // Runs in finally so the next task starts even when this one throws.
                        serialExecutor.scheduleNext();
                    }
                }
            });
            // When a task is already active, its wrapper pulls this one in on finishing.
            if (this.active == null) {
                scheduleNext();
            }
        }

        protected final synchronized void scheduleNext() {
            Runnable next = this.tasks.poll();
            this.active = next;
            if (next != null) {
                TaskExecutors.threadPoolExecutor.execute(this.active);
            }
        }
    }

    // Drops the queued work and restarts the thread pool when it is full.
    static final class RejectedHandler implements RejectedExecutionHandler {
        private String name;

        RejectedHandler(String name, byte b) {
            this(name);
        }

        private RejectedHandler(String name) {
            this.name = name;
        }

        @Override
        public final void rejectedExecution(Runnable runnable, ThreadPoolExecutor threadPoolExecutor) {
            Logger.warn(this.name + " executor's work queue is full. Re-starting event");
            SerialExecutor serial = (SerialExecutor) TaskExecutors.serialExecutor;
            // Holding the serial executor's lock stops scheduleNext from running while its state
            // is checked and reset.
            synchronized (serial) {
                // The chain stalls if its current wrapper was rejected or is about to be cleared,
                // because that wrapper's finally block would never schedule the next task.
                boolean serialDropped = serial.active != null
                        && (serial.active == runnable || TaskExecutors.workQueue.contains(serial.active));
                TaskExecutors.workQueue.clear();
                try {
                    TaskExecutors.shutdownThreadPoolExecutor();
                } catch (InterruptedException e) {
                    Logger.error(e, "Unable to shutdown executors");
                }
                TaskExecutors.initThreadPoolExecutor();
                // Example: a serial wrapper still in the full queue is dropped by clear(), so
                // active is reset and the next deque entry goes to the new pool.
                if (serialDropped) {
                    serial.active = null;
                    serial.scheduleNext();
                }
            }
        }
    }
}
