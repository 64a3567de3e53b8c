/*
 * Tracks per-id time limits in two maps keyed by work spec id, guarded by one lock, with a
 * single-thread scheduler using named threads. stopTimer removes an id's runnable and listener; a
 * TimeLimitRunnable that runs first removes both and tells the listener its limit was exceeded.
 */
package o;

import androidx.work.Logger;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public final class WorkTimer {

    private final ThreadFactory threadFactory = new ThreadFactory() {

        // Naming counter touched only from newThread, so the first thread gets the suffix 0.
        private int threadCount = 0;

        @Override
        public final Thread newThread(Runnable r) {
            Thread thread = Executors.defaultThreadFactory().newThread(r);
            thread.setName((new StringBuilder()).append("WorkManager-WorkTimer-thread-").append(threadCount).toString());
            threadCount++;
            return thread;
        }

    };
    public final Map<String, TimeLimitListener> listeners;
    /**
     * Guards both maps; stopTimer and run each hold it so removing the runnable and then the
     * listener happens as one step.
     */
    public final Object lock = new Object();
    public final Map<String, TimeLimitRunnable> runnables;
    public final ScheduledExecutorService scheduler;

    public WorkTimer() {
        runnables = new HashMap<>();
        listeners = new HashMap<>();
        scheduler = Executors.newSingleThreadScheduledExecutor(threadFactory);
    }

    static {
        Logger.tagWithPrefix("WorkTimer");
    }

    public final void stopTimer(String s) {
        synchronized (lock) {
            Object obj = (TimeLimitRunnable) runnables.remove(s);
            // The listener is removed only when a runnable was present; an id with only a listener
            // keeps it.
            if (obj != null) {
                Logger.get();
                listeners.remove(s);
            }
        }
    }

    public static final class TimeLimitRunnable implements Runnable {

        private final WorkTimer timer;
        private final String workSpecId;

        @Override
        public final void run() {
            synchronized (timer.lock) {
                TimeLimitRunnable timelimitrunnable = (TimeLimitRunnable) timer.runnables.remove(workSpecId);
                // A present runnable shows the timer was not stopped; the listener is called while
                // the lock is still held.
                if (timelimitrunnable != null) {
                    TimeLimitListener timelimitlistener = timer.listeners.remove(workSpecId);
                    if (timelimitlistener != null)
                        timelimitlistener.onTimeLimitExceeded(workSpecId);
                } else {
                    Logger.get();
                }
            }
        }

        public TimeLimitRunnable(WorkTimer workTimer, String s) {
            timer = workTimer;
            workSpecId = s;
        }
    }


    public interface TimeLimitListener {

        public abstract void onTimeLimitExceeded(String s);
    }

}
