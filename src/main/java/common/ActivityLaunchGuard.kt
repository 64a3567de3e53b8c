package common

import android.os.SystemClock

/** Keeps one tap from starting the same screen twice: one launch a second at most. */
object ActivityLaunchGuard {

    private const val MIN_INTERVAL_MS = 1000L

    private var lastLaunch = 0L

    @JvmStatic
    @Synchronized
    fun canLaunch(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastLaunch != 0L && now - lastLaunch < MIN_INTERVAL_MS) return false
        lastLaunch = now
        return true
    }
}
