/*
 * Contract for theme color lookup, with colors as Long values taken from JSON nodes by key or
 * zone, plus contrast-mode variants, an enabled check, and fixed background and text colors.
 */
package o

import com.fasterxml.jackson.databind.JsonNode
import com.prirero.android.helpers.ContrastModeColor

interface ThemeColors {
    val defaultColor: Long

    fun colorFor(key: String, node: JsonNode): Long

    fun getColor(node: JsonNode, zone: String): ColorConverter

    fun colorOrContrastModeColor(color: Long, mode: ContrastModeColor, background: Boolean = false): Long

    fun applyColor(key: String, node: JsonNode, mode: ContrastModeColor): ThemedColor

    fun isEnabled(): Boolean

    fun backgroundColor(): Long

    fun textColor(): Long

    fun contrastColorFor(node: JsonNode, zone: String, mode: ContrastModeColor): Long
}
