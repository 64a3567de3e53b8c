/*
 * Holds the two executors and the item callback that an AsyncDiffer needs. When no background
 * executor was set, the Builder fills one in, and every config built that way shares a single
 * fixed pool of two threads.
 */
package o;

import androidx.recyclerview.widget.DiffUtil;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AsyncDifferConfig<T> {
    final Executor mBackgroundThreadExecutor;
    final Executor mMainThreadExecutor;
    final DiffUtil.ItemCallback<T> mDiffCallback;

    /**
     * A null main-thread executor makes AsyncDiffer fall back to its own main-looper executor.
     */
    AsyncDifferConfig(Executor mainThreadExecutor, Executor backgroundThreadExecutor, DiffUtil.ItemCallback<T> itemCallback) {
        this.mMainThreadExecutor = mainThreadExecutor;
        this.mBackgroundThreadExecutor = backgroundThreadExecutor;
        this.mDiffCallback = itemCallback;
    }

    public static final class Builder<T> {
        /**
         * Created lazily by the first build that needs it and reused by every later build.
         */
        private static Executor sBackgroundExecutor = null;
        private static final Object sExecutorLock = new Object();
        private Executor mMainThreadExecutor;
        private Executor mBackgroundThreadExecutor;
        private final DiffUtil.ItemCallback<T> mDiffCallback;

        public Builder(DiffUtil.ItemCallback<T> itemCallback) {
            this.mDiffCallback = itemCallback;
        }

        public final AsyncDifferConfig<T> build() {
            if (this.mBackgroundThreadExecutor == null) {
                // The lock keeps concurrent first builds from each creating a pool.
                synchronized (sExecutorLock) {
                    if (sBackgroundExecutor == null) {
                        sBackgroundExecutor = Executors.newFixedThreadPool(2);
                    }
                }
                this.mBackgroundThreadExecutor = sBackgroundExecutor;
            }
            return new AsyncDifferConfig<>(this.mMainThreadExecutor, this.mBackgroundThreadExecutor, this.mDiffCallback);
        }
    }
}
