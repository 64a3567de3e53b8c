package com.prirero.android.concurrent;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

import common.Logger;

/**
 * A background task: {@link #execute} runs {@link #doInBackground} off the main thread, then hands its result
 * to {@link #onSuccess} or its failure (wrapped in an ExecutionException) to {@link #onError} on the main thread.
 */
public abstract class AsyncTask<Params, Progress, Result> {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected abstract Result doInBackground(Params... params) throws Exception;

    public void onSuccess(Result result) {
    }

    public void onError(Throwable ex) {
        Logger.error(ex);
    }

    @SafeVarargs
    public final AsyncTask<Params, Progress, Result> execute(final Params... params) {
        EXECUTOR.execute(new FutureTask<Result>(() -> doInBackground(params)) {
            @Override
            protected void done() {
                try {
                    final Result result = get();
                    MAIN.post(() -> onSuccess(result));
                } catch (ExecutionException | InterruptedException e) {
                    MAIN.post(() -> onError(e));
                }
            }
        });
        return this;
    }
}
