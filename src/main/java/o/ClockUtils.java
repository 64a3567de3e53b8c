/*
 * Gives a timestamp and the milliseconds elapsed since it: elapsedRealtimeNanos on API 17+,
 * uptimeMillis below. Pass elapsedMillis a value from now().
 */
package o;

import android.os.Build;
import android.os.SystemClock;

public final class ClockUtils {
    // Converts nanoseconds to milliseconds on API 17+, where the clock reads nanoseconds
    private static final double TIME_SCALE = Build.VERSION.SDK_INT >= 17 ? 1.0d / Math.pow(10.0d, 6.0d) : 1.0d;

    public static long now() {
        if (Build.VERSION.SDK_INT >= 17) {
            return SystemClock.elapsedRealtimeNanos();
        }
        return SystemClock.uptimeMillis();
    }

    public static double elapsedMillis(long startTime) {
        long currentTime;
        if (Build.VERSION.SDK_INT >= 17) {
            currentTime = SystemClock.elapsedRealtimeNanos();
        } else {
            currentTime = SystemClock.uptimeMillis();
        }
        // Example on API 17+: 2,500,000 ns times 1e-6 gives 2.5 ms. Below 17 the scale is 1.
        return (currentTime - startTime) * TIME_SCALE;
    }
}
