/*
 * Continuation that ignores the previous task, whether it succeeded or failed, and yields null.
 */
package o;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

final class VoidContinuation implements Continuation {

    @Override
    public final Object then(Task task) throws Exception {
        return null;
    }
}
