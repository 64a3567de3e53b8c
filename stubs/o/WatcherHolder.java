// Stand-in for the holder of the text watcher that o/RemoveWatcherRunnable.java removes (library
// type, not served).
package o;

import android.text.TextWatcher;

class WatcherHolder {
    TextWatcher watcher;
}
