package o;

/**
 * A convenience {@link Clock} which just wraps
 * {@link System#currentTimeMillis()}.
 */
public final class SystemTimeSource implements Clock {
    @Override
    public final long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
