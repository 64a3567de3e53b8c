package o;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Ignores the finished task's result and outcome and returns a task completed with null instead.
 */
final class NoOpContinuation implements Continuation {

    /**
     * Stateless, so one shared instance serves every caller.
     */
    static final Continuation INSTANCE = new NoOpContinuation();

    private NoOpContinuation() {
    }

    @Override
    public final Object then(Task task) throws Exception {
        return Tasks.forResult(null);
    }

}
