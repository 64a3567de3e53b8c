/*
 * Runnable that passes one Intent to an IntentHandler and then completes a TaskCompletionSource
 * with a null result.
 */
package o;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

final class IntentTask implements Runnable {
    private final Intent intent;
    private final IntentHandler handler;
    private final TaskCompletionSource completionSource;

    @Override
    public final void run() {
        IntentHandler intentHandler = this.handler;
        Intent intent = this.intent;
        TaskCompletionSource taskCompletionSource = this.completionSource;
        try {
            intentHandler.handleIntent(intent);
        } finally {
            taskCompletionSource.setResult(null);
        }
    }

    IntentTask(IntentHandler intentHandler, Intent intent, TaskCompletionSource taskCompletionSource) {
        this.handler = intentHandler;
        this.intent = intent;
        this.completionSource = taskCompletionSource;
    }
}
