/*
 * Keeps a current list in step with a ListUpdateCallback. submitList swaps the list in directly
 * when the old or new list is null. Otherwise it runs DiffUtil on the config's background executor
 * and posts the result to a main-thread executor. A generation counter goes up with every
 * submission, and a posted result is applied only if no newer submitList call came in meanwhile,
 * so a stale diff is dropped together with its commit callback. The list and readOnlyList fields
 * are replaced together whenever a submission is applied, and runCallback runs the commit callback
 * after the updates are dispatched.
 */
package o;

import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public final class AsyncDiffer<T> {
    final AsyncDifferConfig<T> config;
    /**
     * Runs the apply step of each diff; it comes from the config, or is the shared main-looper
     * executor when the config has none.
     */
    Executor mainThreadExecutor;
    final ListUpdateCallback updateCallback;
    /**
     * Counts submissions: each submitList call takes the next value, and a background diff applies
     * only if its value is still the latest. Example: submitting A (1) and then B (2) before A's
     * diff ends means A's result is discarded when it arrives.
     */
    int maxScheduledGeneration;
    /**
     * The list last applied, or null before the first non-null submission and after null is
     * submitted.
     */
    List<T> list;
    private static final Executor MAIN_THREAD_EXECUTOR = new MainThreadExecutor();
    final List<ListListener<T>> listeners = new CopyOnWriteArrayList();
    /**
     * Unmodifiable view of list for readers; it is an empty list rather than null when list is
     * null.
     */
    public List<T> readOnlyList = Collections.emptyList();

    public interface ListListener<T> {
    }

    public AsyncDiffer(ListUpdateCallback listUpdateCallback, AsyncDifferConfig<T> asyncDifferConfig) {
        this.updateCallback = listUpdateCallback;
        this.config = asyncDifferConfig;
        if (asyncDifferConfig.mMainThreadExecutor != null) {
            this.mainThreadExecutor = asyncDifferConfig.mMainThreadExecutor;
        } else {
            this.mainThreadExecutor = MAIN_THREAD_EXECUTOR;
        }
    }

    static final class MainThreadExecutor implements Executor {
        /**
         * Bound to the main looper, so posted runnables run on the main thread even when execute
         * is called from a background thread, and are deferred even when the caller is already on
         * it.
         */
        final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public final void execute(Runnable runnable) {
            this.handler.post(runnable);
        }
    }

    public final void submitList(final List<T> newList, final Runnable commitCallback) {
        // The generation is bumped before any early return, so even a same-list or null submission
        // invalidates a diff still in flight.
        final int runGeneration = this.maxScheduledGeneration + 1;
        this.maxScheduledGeneration = runGeneration;
        List<T> oldList = this.list;
        // The same list reference means there is nothing to dispatch, and the commit callback runs
        // directly rather than through runCallback.
        if (newList == oldList) {
            if (commitCallback != null) {
                commitCallback.run();
                return;
            }
            return;
        }
        // oldList is non-null here because the case where both are null was caught above; all old
        // items are reported removed from position 0.
        if (newList == null) {
            int size = oldList.size();
            this.list = null;
            this.readOnlyList = Collections.emptyList();
            this.updateCallback.onRemoved(0, size);
            runCallback(commitCallback);
        } else if (oldList == null) {
            this.list = newList;
            this.readOnlyList = Collections.unmodifiableList(newList);
            this.updateCallback.onInserted(0, newList.size());
            runCallback(commitCallback);
        } else {
            // Captured now so the background diff compares against the list that was current at
            // submission time.
            final List<T> previousList = this.list;
            this.config.mBackgroundThreadExecutor.execute(new Runnable() {
                @Override
                public final void run() {
                    final DiffUtil.DiffResult calculateDiff = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                        @Override
                        public final int getOldListSize() {
                            return previousList.size();
                        }

                        @Override
                        public final int getNewListSize() {
                            return newList.size();
                        }

                        @Override
                        public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                            Object oldItem = previousList.get(oldItemPosition);
                            Object newItem = newList.get(newItemPosition);
                            // Two nulls count as the same item and a null never matches a non-null
                            // item, so the item callback only receives non-null arguments.
                            if (oldItem == null || newItem == null) {
                                return oldItem == null && newItem == null;
                            }
                            return AsyncDiffer.this.config.mDiffCallback.areItemsTheSame((T) oldItem, (T) newItem);
                        }

                        @Override
                        public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                            Object oldItem = previousList.get(oldItemPosition);
                            Object newItem = newList.get(newItemPosition);
                            if (oldItem != null && newItem != null) {
                                return AsyncDiffer.this.config.mDiffCallback.areContentsTheSame((T) oldItem, (T) newItem);
                            }
                            // DiffUtil asks about contents only for pairs that areItemsTheSame
                            // accepted, and with nulls that means both are null, so the mixed case
                            // is not expected.
                            if (oldItem == null && newItem == null) {
                                return true;
                            }
                            throw new AssertionError();
                        }

                        @Override
                        public final Object getChangePayload(int oldItemPosition, int newItemPosition) {
                            Object oldItem = previousList.get(oldItemPosition);
                            Object newItem = newList.get(newItemPosition);
                            // Payloads are requested only for the same items with differing
                            // contents, and a null pair always reports equal contents, so only
                            // non-null pairs arrive here.
                            if (oldItem != null && newItem != null) {
                                return AsyncDiffer.this.config.mDiffCallback.getChangePayload((T) oldItem, (T) newItem);
                            }
                            throw new AssertionError();
                        }
                    });
                    AsyncDiffer.this.mainThreadExecutor.execute(new Runnable() {
                        @Override
                        public final void run() {
                            // only the latest submission may be applied
                            if (AsyncDiffer.this.maxScheduledGeneration == runGeneration) {
                                AsyncDiffer<T> asyncDiffer = AsyncDiffer.this;
                                List<T> list = newList;
                                DiffUtil.DiffResult diffResult = calculateDiff;
                                Runnable runnable = commitCallback;
                                // The list and its view are replaced before dispatching, so
                                // callbacks that read the differ during dispatch see the new list.
                                asyncDiffer.list = list;
                                asyncDiffer.readOnlyList = Collections.unmodifiableList(list);
                                diffResult.dispatchUpdatesTo(asyncDiffer.updateCallback);
                                asyncDiffer.runCallback(runnable);
                            }
                        }
                    });
                }
            });
        }
    }

    final void runCallback(Runnable runnable) {
        for (ListListener<T> listListener : this.listeners) {
            // listeners declare no callback to invoke
        }
        // A null commit callback is allowed and is skipped.
        if (runnable != null) {
            runnable.run();
        }
    }
}
