// Stand-in for the animation clock that app/ZoomState.kt reads its start time from (library type,
// not served): the uptime in milliseconds, as Android's animation clocks count.
package app

import android.os.SystemClock

object Clock {
    fun now(): Long = SystemClock.uptimeMillis()
}
