package o;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import common.Logger;

/**
 * Work run off the main thread: execute() runs doInBackground on a worker thread, then onSuccess,
 * or onError with what it threw, on the main thread. As AsyncTask.execute, tasks run one after the other.
 */
public abstract class BackgroundTask {
    private static final ExecutorService WORKERS = Executors.newSingleThreadExecutor();

    public abstract void doInBackground() throws Exception;

    public void onSuccess() {
    }

    public void onError(Throwable error) {
        Logger.error(error);
    }

    public void execute(Void... params) {
        final Handler main = new Handler(Looper.getMainLooper());
        WORKERS.execute(() -> {
            try {
                doInBackground();
                main.post(this::onSuccess);
            } catch (Throwable error) {
                main.post(() -> onError(error));
            }
        });
    }
}
