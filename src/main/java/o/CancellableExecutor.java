/*
 * Ties a delegate executor to one task's cancellation token, token source and completion source,
 * all fixed at construction. A rejected submission then settles that task instead of leaving it
 * pending.
 */
package o;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Executor;

/**
 * Executor that, when the wrapped executor throws, cancels the task if cancellation was requested
 * and otherwise fails it with the exception, then rethrows.
 */
public final class CancellableExecutor implements Executor {

    private Executor delegate;
    private CancellationToken cancellationToken;
    private CancellationTokenSource cancellationTokenSource;
    private TaskCompletionSource taskCompletionSource;

    @Override
    public final void execute(Runnable runnable) {
        // The fields are copied into locals, and the catch block uses only these locals.
        Executor executor = delegate;
        CancellationToken token = cancellationToken;
        CancellationTokenSource tokenSource = cancellationTokenSource;
        TaskCompletionSource completionSource = taskCompletionSource;
        try {
            executor.execute(runnable);
        } catch (RuntimeException e) {
            if (token.isCancellationRequested()) {
                tokenSource.cancel();
            } else {
                completionSource.setException(e);
            }

            // The exception is rethrown after the task is settled, so the caller of execute still
            // sees the rejection.
            throw e;
        }
    }

    public CancellableExecutor(Executor executor, CancellationToken token, CancellationTokenSource tokenSource,
            TaskCompletionSource completionSource) {
        delegate = executor;
        this.cancellationToken = token;
        this.cancellationTokenSource = tokenSource;
        this.taskCompletionSource = completionSource;
    }
}
