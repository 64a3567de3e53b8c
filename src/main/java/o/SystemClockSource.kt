/*
 * Supplies wall-clock milliseconds and milliseconds elapsed since boot, including deep sleep.
 */
package o

import android.os.SystemClock

class SystemClockSource : TimeSource {
  override fun getWallMillis(): Long {
    return System.currentTimeMillis()
  }

  override fun getElapsedMillis(): Long {
    return SystemClock.elapsedRealtime()
  }
}
