/*
 * Default-argument bridge for colorOrContrastModeColor: it rejects any non-null superCall and
 * otherwise passes background as false.
 */
package o

import com.prirero.android.helpers.ContrastModeColor

fun ColorOrContrastModeColor(session: ThemeColors, value: Long, mode: ContrastModeColor, superCall: Any?): Long {
    if (superCall != null) {
        throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: colorOrContrastModeColor-swEIR5s")
    }
    return session.colorOrContrastModeColor(value, mode, false)
}
