/*
 * Gathers the settings for a background work system from a Builder into final fields, so a
 * Configuration does not change once built. Left null in the builder, the task executor,
 * background executor, clock, state initializer and error handler each get a default. Logging
 * level, maximum scheduler id, scheduler limit, trace writer and process name are copied as set.
 * Provider is an interface whose create() returns a Configuration.
 */
package o;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class Configuration {
    public final ErrorHandler errorHandler;
    public final int maxSchedulerLimit;
    public final int maxJobSchedulerId;
    public final int minJobSchedulerId;
    public final String processName;
    public final Clock clock;
    public final int minimumLoggingLevel;
    public final Executor taskExecutor;
    public final Executor backgroundExecutor;
    private final boolean usesDefaultBackgroundExecutor;
    public final ComposerHolder.Writer traceWriter;
    public final StateInitializer stateInitializer;

    public Configuration(final Builder builder) {
        if (builder.taskExecutor == null) {
            // Pool size is processors minus one, clamped to the range 2 to 4. For example, 8 cores
            // give min(7, 4) = 4 threads and 2 cores give max(2, min(1, 4)) = 2.
            this.taskExecutor = Executors.newFixedThreadPool(Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4)), new ThreadFactory() {
                // Per-factory counter; incrementAndGet numbers threads from 1 atomically, even
                // when several threads are created at once.
                private final AtomicInteger threadCount = new AtomicInteger(0);

                @Override
                public final Thread newThread(final Runnable runnable) {
                    // Fixed false here, so threads from the task pool are named androidx.work-1,
                    // androidx.work-2 and so on.
                    final boolean usesDefaultBackgroundExecutor = false;
                    String prefix;
                    if (usesDefaultBackgroundExecutor) {
                        prefix = "WM.task-";
                    } else {
                        prefix = "androidx.work-";
                    }
                    return new Thread(runnable, prefix + this.threadCount.incrementAndGet());
                }
            });
        }
        else {
            this.taskExecutor = builder.taskExecutor;
        }
        if (builder.backgroundExecutor == null) {
            // Set only when the builder gave no background executor, recording that the default
            // pool below is in use.
            this.usesDefaultBackgroundExecutor = true;
            this.backgroundExecutor = Executors.newFixedThreadPool(Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4)), new ThreadFactory() {
                private final AtomicInteger threadCount = new AtomicInteger(0);

                @Override
                public final Thread newThread(final Runnable runnable) {
                    // Fixed true here, so threads from the default background pool are named
                    // WM.task-1, WM.task-2 and so on.
                    final boolean usesDefaultBackgroundExecutor = true;
                    String prefix;
                    if (usesDefaultBackgroundExecutor) {
                        prefix = "WM.task-";
                    } else {
                        prefix = "androidx.work-";
                    }
                    return new Thread(runnable, prefix + this.threadCount.incrementAndGet());
                }
            });
        }
        else {
            this.usesDefaultBackgroundExecutor = false;
            this.backgroundExecutor = builder.backgroundExecutor;
        }
        if (builder.clock == null) {
            this.clock = Clock.getDefault();
        }
        else {
            this.clock = builder.clock;
        }
        if (builder.stateInitializer == null) {
            this.stateInitializer = new DefaultStateInitializer();
        }
        else {
            this.stateInitializer = builder.stateInitializer;
        }
        if (builder.errorHandler == null) {
            this.errorHandler = new DefaultErrorHandler();
        }
        else {
            this.errorHandler = builder.errorHandler;
        }
        this.minimumLoggingLevel = builder.minimumLoggingLevel;
        // The minimum job scheduler id is always 0, since the builder has no field for it.
        this.minJobSchedulerId = 0;
        this.maxJobSchedulerId = builder.maxJobSchedulerId;
        this.maxSchedulerLimit = builder.maxSchedulerLimit;
        this.traceWriter = builder.traceWriter;
        this.processName = builder.processName;
    }

    public interface Provider
    {
        Configuration create();
    }

    /**
     * Fields are package-private and assigned directly; any reference left null is replaced by the
     * default chosen in the Configuration constructor.
     */
    public static final class Builder
    {
        Executor backgroundExecutor;
        Clock clock;
        String processName;
        int maxJobSchedulerId;
        int maxSchedulerLimit;
        Executor taskExecutor;
        ComposerHolder.Writer traceWriter;
        int minimumLoggingLevel;
        StateInitializer stateInitializer;
        ErrorHandler errorHandler;

        public Builder() {
            // Defaults are logging level 4, scheduler ids capped only by Integer.MAX_VALUE, and a
            // scheduler limit of 20.
            this.minimumLoggingLevel = 4;
            this.maxJobSchedulerId = Integer.MAX_VALUE;
            this.maxSchedulerLimit = 20;
        }
    }
}
