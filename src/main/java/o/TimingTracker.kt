package o

import android.os.SystemClock
import java.util.concurrent.ConcurrentHashMap

/** Named time marks (elapsed real time), such as "appLockTime" when the app goes to the background. */
object TimingTracker {
    private val marks = ConcurrentHashMap<String, Long>()

    @JvmStatic
    fun mark(name: String) {
        marks[name] = SystemClock.elapsedRealtime()
    }

    /** Milliseconds since [name] was marked; null when it never was. */
    @JvmStatic
    fun elapsedSince(name: String): Long? = marks[name]?.let { SystemClock.elapsedRealtime() - it }
}
