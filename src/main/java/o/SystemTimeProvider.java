/*
 * Clock that reports wall-clock time in milliseconds since the Unix epoch.
 */
package o;

public final class SystemTimeProvider
        implements com.google.android.datatransport.runtime.time.Clock {
    @Override
    public final long getTime() {
        return System.currentTimeMillis();
    }
}
