// Stand-in for the target that o/RetryOnClickListener.java retries (library type, not served).
package o;

public abstract class RetryTarget {
    public boolean checkBeforeRetry;

    public abstract boolean isHandled();

    public abstract void retry(boolean fromUser);
}
