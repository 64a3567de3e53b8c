package common

import java.util.Locale

/** Small view helpers of the agenda rows: dp sizes and the initials shown for a name without a picture. */
object UiUtils {

    /** [dp] density-independent pixels in pixels. */
    @JvmStatic
    fun dp(dp: Int): Int = o.dpToPx(dp.toFloat()).toInt()

    /** The initials of [name]: first letters of its first and last words, upper case ("Ada King" gives "AK"). */
    @JvmStatic
    fun format(name: String): String {
        val words = name.trim().split(" ").filter { it.isNotEmpty() }
        val first = words.firstOrNull()?.take(1) ?: ""
        val last = if (words.size > 1) words.last().take(1) else ""
        return (first + last).uppercase(Locale.ROOT)
    }
}
