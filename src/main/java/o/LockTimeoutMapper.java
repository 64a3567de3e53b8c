package o;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

public final class LockTimeoutMapper implements DatabaseLockRetry.Function {
    @Override
    public final Object apply(Object obj) {
        Throwable throwable = (Throwable) obj;
        throw new SynchronizationException("Timed out while trying to acquire the lock.", throwable);
    }
}
