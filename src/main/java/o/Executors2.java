/*
 * Shares two executors: one posts each task to the UI thread through Glide's Util, and the other
 * runs it at once on the caller's thread.
 */
package o;

import com.bumptech.glide.util.Util;

import java.util.concurrent.Executor;

public final class Executors2 {
    private static final Executor MAIN_THREAD_EXECUTOR = new Executor() {
        @Override // java.util.concurrent.Executor
        public final void execute(Runnable runnable) {
            Util.postOnUiThread(runnable);
        }
    };
    private static final Executor DIRECT_EXECUTOR = new Executor() {
        @Override // java.util.concurrent.Executor
        public final void execute(Runnable runnable) {
            // Exceptions from the task reach the caller of execute.
            runnable.run();
        }
    };

    public static Executor mainThreadExecutor() {
        return MAIN_THREAD_EXECUTOR;
    }

    public static Executor directExecutor() {
        return DIRECT_EXECUTOR;
    }
}
