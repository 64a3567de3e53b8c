package o;

public final class SystemTimeProvider
        implements TimeSource {
    @Override
    public final long currentTime() {
        // Wall-clock milliseconds since the epoch; values can jump if the system clock is changed.
        return System.currentTimeMillis();
    }
}
