package o;

import android.os.SystemClock;

import java.util.HashMap;

public final class addTiming {
    private static HashMap<String, Long> startTimes = new HashMap<>();

    public static void start(String str) {
        if (str == null || str.isEmpty() || startTimes.containsKey(str)) {
            return;
        }

        startTimes.put(str, SystemClock.elapsedRealtime());
    }

    public static long stop(String str) {
        if (!startTimes.containsKey(str)) {
            return -1;
        }

        long now = SystemClock.elapsedRealtime();

        long start = startTimes.remove(str);

        return (now > start) ? (now - start) : 0;
    }

    public static long nowSeconds() {
        return System.currentTimeMillis() / 1000;
    }
}
