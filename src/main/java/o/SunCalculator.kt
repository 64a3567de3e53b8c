/*
 * Computes sunrise and sunset for a millisecond timestamp and a latitude and longitude. The
 * results go into three public fields that callers read after calculate returns, so an instance
 * holds only its last result. The companion adds a composable that forwards back presses to a
 * lambda through GatedActionCallback and CallbackRemover. It also holds argument and index-range
 * checks that throw with messages built by Strings.lenientFormat and return the index unchanged
 * when it is valid.
 */
package o

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import com.google.common.base.Strings
import kotlin.math.PI
import kotlin.math.acos
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin

class SunCalculator {

    /**
     * Set to 0 when the sun is up at the given time or never sets that day, and to 1 when it is
     * down or never rises, following the branches in calculate.
     */
    @JvmField
    var state: Int = 0

    /**
     * Epoch milliseconds of the day's sunrise and sunset, or -1 for both when the sun does not
     * cross the horizon.
     */
    @JvmField
    var sunrise: Long = 0L
    @JvmField
    var sunset: Long = 0L

    fun calculate(unix: Long, latitude: Double, longitude: Double) {
        // days since 2000-01-01 12:00 UTC
        val days = (unix - 946728000000L) / 8.64E7f
        // days holds fractional days. This angle grows linearly with it and feeds every periodic
        // term below.
        val FLTME = 0.01720197f * days + 6.24006f

        // n adds sine corrections of FLTME and its multiples to FLTME plus constants, and it feeds
        // both the noon correction and the declination.
        val n = sin(FLTME.toDouble()) * 0.03341960161924362 + FLTME.toDouble() +
                sin((2.0f * FLTME).toDouble()) * 0.00034906598739326 +
                sin((FLTME * 3.0f).toDouble()) * 5.236000106378924e-06 + 1.796593063 + PI
        // Dividing longitude by 360 gives the fraction of a day the location is shifted.
        // Math.round then picks the nearest whole-day count, and the sine terms refine that noon,
        // still counted in days from the base above.
        val lngOffset = -longitude / 360.0
        val noon = Math.round(days - 0.0009f - lngOffset) + 0.0009f + lngOffset + sin(FLTME.toDouble()) * 0.0053 + sin(2.0 * n) * -0.0069
        //calculates sun's declination from its ecliptic longitude and the axial tilt.
        val d = asin(sin(n) * sin(0.4092797040939331))
        val lat = 0.01745329238474369 * latitude
        // acos below needs w0 within -1..1, so values at or beyond either end are handled first as
        // days with no crossing.
        val w0 = (sin(-0.10471975803375244) - sin(lat) * sin(d)) / (cos(lat) * cos(d))
        // At or above 1, the sun is recorded as down all day: state 1 and both times -1.
        if (w0 >= 1) {
            this.state = 1
            this.sunrise = -1
            this.sunset = -1
            // sun set
            return
        }
        // At or below -1, the sun is recorded as up all day: state 0 and both times -1.
        if (w0 <= -1) {
            this.state = 0
            this.sunrise = -1
            this.sunset = -1
            // sun rise
            return
        }
        //check for sunrise and sunset
        val w1 = (acos(w0) / (PI * 2)).toFloat()

        val sunsetUnix = noon + w1
        val sunRiseUnix = noon - w1

        // Multiplying by 8.64E7 and adding the same base converts back to epoch milliseconds, the
        // unit of unix.
        this.sunset = Math.round(sunsetUnix * 8.64E7) + 946728000000L
        this.sunrise = Math.round(sunRiseUnix * 8.64E7) + 946728000000L

        // The bounds are strict, so a unix exactly at sunrise or sunset gives state 1.
        if (this.sunrise < unix && this.sunset > unix) {
            // sun rise
            this.state = 0
        } else {
            // sun set
            this.state = 1
        }

    }

    companion object {
        @JvmField
        var instance: SunCalculator? = null

        /**
         * Registers a back-press handler for as long as this composable stays in composition, and
         * throws when no OnBackPressedDispatcherOwner is provided.
         */
        @JvmStatic
        @Composable
        fun GatedAction(enabled: Boolean = true, action: () -> Unit) {
            // rememberUpdatedState lets the single remembered callback call the newest lambda
            // without being registered again.
            val currentAction = rememberUpdatedState(action)
            // The callback is created once with the first enabled value, and later changes reach
            // it only through the SideEffect below.
            val actionCompat = remember { GatedActionCallback(currentAction, enabled) }

            val updateClick = remember(actionCompat, enabled) {
                {
                    actionCompat.isEnabled = enabled
                }
            }
            // Runs after every successful composition, keeping isEnabled in step with the current
            // argument.
            SideEffect(effect = updateClick)

            val backDispatcher = LocalOnBackPressedDispatcherOwner.current ?: error("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner")
            val backDispatcherCompat = backDispatcher.onBackPressedDispatcher
            val owner = LocalLifecycleOwner.current

            // The effect is keyed on owner and dispatcher, so a change to either removes the
            // callback through CallbackRemover and adds it again. addCallback with a lifecycle
            // owner also ties the callback to that lifecycle.
            DisposableEffect(owner, backDispatcherCompat) {
                // Add callback to the backDispatcherCompat
                backDispatcherCompat.addCallback(owner, actionCompat)
                // When the effect leaves the Composition, remove the callback
                CallbackRemover(actionCompat)
            }
        }


        /**
         * Appends one question mark per call, because the range 0..0 runs the loop once.
         */
        @JvmStatic
        fun appendPlaceholder(
            builder: StringBuilder,
            index: Int,
        ) {
            for (i in 0..0) {
                builder.append("?")
            }
        }


        /**
         * Builds the message for an index already known to be out of range, and throws instead
         * when size is negative. For index 5 and size 3 it yields "index (5) must not be greater
         * than size (3)".
         */
        private fun indexMessage(index: Int, size: Int, desc: String): String {
            return when {
                index < 0 -> {
                    Strings.lenientFormat("%s (%s) must not be negative", desc, index)
                }
                size < 0 -> {
                    throw IllegalArgumentException("negative size: $size")
                }
                else -> { // index > size
                    Strings.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size)
                }
            }
        }


        /**
         * Throws IllegalArgumentException when expression is false, filling the template's %s
         * slots with arg1 and then arg2. The message is built only on failure.
         */
        @JvmStatic
        fun checkArgument(
            expression: Boolean,
            errorMessageTemplate: String,
            arg1: Int,
            arg2: Int,
        ) {
            if (!expression) {
                throw IllegalArgumentException(Strings.lenientFormat(errorMessageTemplate, arg1, arg2))
            }
        }

        /**
         * The valid range is 0 until size. For index 3 and size 3 it throws "index (3) must be
         * less than size (3)". A negative size with a non-negative index throws
         * IllegalArgumentException instead.
         */
        @JvmStatic
        fun checkElementIndex(index: Int, size: Int): Int {
            if (index >= 0 && index < size) {
                return index
            }
            val message = if (index >= 0) {
                if (size < 0) {
                    throw IllegalArgumentException("negative size: $size")
                }
                Strings.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
            } else {
                Strings.lenientFormat("%s (%s) must not be negative", "index", index)
            }
            throw IndexOutOfBoundsException(message)
        }

        /**
         * Unlike checkElementIndex, an index equal to size passes, so the valid range is 0..size.
         */
        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int): Int {
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(indexMessage(index, size, "index"))
            }
            return index
        }

        /**
         * Passes only when 0 <= start <= end <= size.
         */
        @JvmStatic
        fun checkPositionIndexes(start: Int, end: Int, size: Int) {
            if (start < 0 || end < start || end > size) {

                // A bad start is reported before a bad end, and the ordering is checked last. For
                // start 2, end 1 and size 5 the message is "end index (1) must not be less than
                // start index (2)".
                throw IndexOutOfBoundsException(
                    when {
                        start < 0 || start > size -> indexMessage(start, size, "start index")
                        end < 0 || end > size -> indexMessage(end, size, "end index")
                        else -> Strings.lenientFormat("end index (%s) must not be less than start index (%s)", end, start)
                    }
                )
            }
        }


    }
}
