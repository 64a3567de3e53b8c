// Stand-in for the main-thread poster that o/Executors2.java runs its main executor on (library
// code, not served): posts to the main looper.
package o;

import android.os.Handler;
import android.os.Looper;

final class MainThreadPoster {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MainThreadPoster() {
    }

    static void post(Runnable runnable) {
        HANDLER.post(runnable);
    }
}
