/*
 * Transform that never returns normally: it wraps the given error, which must be a Throwable, in a
 * SynchronizationException reporting a timeout while opening the database.
 */
package o;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

public final class OpenTimeoutHandler implements EventDatabase.Transform
{
    @Override
    public final Object apply(final Object error) {
        throw new SynchronizationException("Timed out while trying to open db.", (Throwable)error);
    }
}
