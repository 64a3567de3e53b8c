package app;

/**
 * Navigation after the app lock was opened by fingerprint. The lock view's dismiss has already called
 * PrireRoActivity.onAppUnlocked() when this runs; the callers show no further step, so none is taken.
 */
public final class LockNavigator {
    private LockNavigator() {
    }

    public static void afterUnlock() {
    }
}
