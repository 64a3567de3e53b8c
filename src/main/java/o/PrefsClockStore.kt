/*
 * Persists three cached clock values (current time, elapsed time and offset) as longs in
 * SharedPreferences, one key each. Every getter reads its key and every setter writes it with
 * apply(). The class also nests a holder of counters and flags for a group of constraint widgets.
 */
package o

import android.content.SharedPreferences
import androidx.constraintlayout.core.widgets.ConstraintWidget
import java.util.ArrayList

/**
 * Clock store backed by the supplied [SharedPreferences] instance.
 */
class PrefsClockStore(private val prefs: SharedPreferences) : ClockStore {
  /**
   * Returns 0 when nothing has been stored yet or after clear().
   */
  override fun getCurrentTime(): Long {
    return prefs.getLong(PREF_CACHED_CURRENT_TIME, 0L)
  }

  override fun setCurrentTime(value: Long) {
    // apply() updates the in-memory preferences at once and writes to disk in the background, so a
    // following getter already sees the new value.
    prefs.edit().putLong(PREF_CACHED_CURRENT_TIME, value).apply()
  }

  override fun getElapsedTime(): Long {
    return prefs.getLong(PREF_CACHED_ELAPSED_TIME, 0L)
  }

  override fun setElapsedTime(value: Long) {
    prefs.edit().putLong(PREF_CACHED_ELAPSED_TIME, value).apply()
  }

  override fun getOffset(): Long {
    return prefs.getLong(PREF_CACHED_OFFSET, 0L)
  }

  override fun setOffset(value: Long) {
    prefs.edit().putLong(PREF_CACHED_OFFSET, value).apply()
  }

  override fun clear() {
    // Removes every entry in this preferences file, not only the three keys below.
    prefs.edit().clear().apply()
  }

  /**
   * Group of constraint widgets with related counters and flags.
   */
  class WidgetGroup private constructor() {
    var optimizable = false
    var weighted = false
    var firstVisibleWidget: ConstraintWidget? = null
    var lastVisibleWidget: ConstraintWidget? = null
    var firstWidget: ConstraintWidget? = null
    var unweighted = false
    var firstMatchWidget: ConstraintWidget? = null
    var lastMatchWidget: ConstraintWidget? = null
    var widgets: ArrayList<ConstraintWidget>? = null
    var widgetCount = 0
    var matchCount = 0
    var visibleCount = 0
    var totalSize = 0
    var totalMargin = 0
    var lastWidget: ConstraintWidget? = null
    var defined = false
    var totalWeight = 0.0f
    var widget: ConstraintWidget? = null
    var orientation = 0
    var rtl = false

    /**
     * The primary constructor is private, so this is the only way to build a group; every other
     * field starts at false, zero or null.
     */
    constructor(widget: ConstraintWidget?, orientation: Int, rtl: Boolean) : this() {
      this.widget = widget
      this.orientation = orientation
      this.rtl = rtl
    }
  }

  companion object {
    private const val PREF_CACHED_CURRENT_TIME = "com.lyft.kronos.cached_current_time"
    private const val PREF_CACHED_ELAPSED_TIME = "com.lyft.kronos.cached_elapsed_time"
    private const val PREF_CACHED_OFFSET = "com.lyft.kronos.cached_offset"
  }
}
