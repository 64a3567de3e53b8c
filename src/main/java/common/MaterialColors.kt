package common

import android.graphics.Color
import kotlin.math.abs

/** The material colour palette that gives names without a picture a steady colour of their own. */
object MaterialColors {

    class Palette(private val colors: List<Int>) {
        /** The palette colour for [key]; the same key always gets the same colour. */
        fun forKey(key: Any?): Int = colors[abs(key.hashCode() % colors.size)]
    }

    @JvmStatic
    val palette = Palette(
        listOf(
            "#F44336", "#E91E63", "#9C27B0", "#673AB7", "#3F51B5", "#2196F3", "#03A9F4", "#00BCD4",
            "#009688", "#4CAF50", "#8BC34A", "#CDDC39", "#FFC107", "#FF9800", "#FF5722", "#795548",
            "#607D8B"
        ).map(Color::parseColor)
    )
}
