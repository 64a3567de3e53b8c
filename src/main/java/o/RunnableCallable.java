/*
 * Adapts a Runnable to a Callable. call runs it and returns null once it finishes, and any
 * exception from run propagates.
 */
package o;

import java.util.concurrent.Callable;

public final class RunnableCallable implements Callable {
    private Runnable runnable;
    public RunnableCallable(Runnable fn) {
        runnable = fn;
    }

    @Override
    public final Object call() throws Exception {
        runnable.run();
        return null;
    }
}
