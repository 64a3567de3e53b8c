/*
 * Entry point for enqueuing and cancelling background work. getInstance returns
 * WorkOperationsImpl's instance for the context. The single-request enqueueUniqueWork wraps its
 * request in a one-element list and delegates to the list form.
 */
package o;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public abstract class WorkOperations {
    public static WorkOperations getInstance(Context context) {
        return WorkOperationsImpl.getInstance(context);
    }

    public final OperationResult enqueueUniqueWork(String str, androidx.work.ExistingWorkPolicy existingWorkPolicy, OneTimeRequest request) {
        return enqueueUniqueWork(str, existingWorkPolicy, Collections.singletonList(request));
    }

    public abstract OperationResult cancelUniqueWork(String str);

    public abstract OperationResult enqueue(List<? extends BaseWorkRequest> list);

    public abstract OperationResult enqueueUniqueWork(String str, androidx.work.ExistingWorkPolicy existingWorkPolicy, List<OneTimeRequest> list);
}
