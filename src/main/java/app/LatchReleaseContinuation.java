/*
 * When the task it is chained to finishes, passes the held CountDownLatch to CountDownSupport and
 * returns whatever that call yields.
 */
package app;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;

public final class LatchReleaseContinuation implements Continuation
{
    private CountDownLatch latch;

    public LatchReleaseContinuation(final CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    public final Object then(final Task task) throws Exception {
        // The task argument is not read.
        return CountDownSupport.access$5100(latch);
    }
}
