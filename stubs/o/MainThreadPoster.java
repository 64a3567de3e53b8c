// Stand-in for the main-thread poster that o/Executors2.java runs its main executor on (Glide's
// Util.postOnUiThread, served in glide 4.12.0, but the tree calls it under this name): posts to the main looper.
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
