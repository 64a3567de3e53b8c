package o;

import android.widget.EditText;

/**
 * Detaches the holder's watcher from an EditText when run, such as from a posted task.
 */
final class RemoveWatcherRunnable implements Runnable {
    private WatcherHolder holder;
    private EditText editText;

    RemoveWatcherRunnable(WatcherHolder watcherHolder, EditText editText) {
        this.holder = watcherHolder;
        this.editText = editText;
    }

    @Override
    public final void run() {
        // Reads holder.watcher at run time, so whatever watcher the holder holds then is removed.
        this.editText.removeTextChangedListener(this.holder.watcher);
    }
}
