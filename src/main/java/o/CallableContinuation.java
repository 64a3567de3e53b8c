package o;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Callable;

/**
 * Any exception from the callable fails the continuation's task.
 */
final class CallableContinuation implements Continuation {

    private Callable callable;
    CallableContinuation(Callable fn) {
        callable = fn;
    }

    // Ignores the outcome of the previous task and runs the callable.
    @Override
    public final Object then(Task task) throws Exception {
        return callable.call();
    }
}
