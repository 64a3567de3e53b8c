/*
 * Holds three lists and two single Compose colors, with data-class equality and copy.
 */
package o

import androidx.compose.ui.graphics.Color as ColorConverter

data class LiveStreamColors(
    val content: List<ColorConverter>,
    val background: List<ColorConverter>,
    val extras: List<ColorConverter>,
    val primary: ColorConverter,
    val onPrimary: ColorConverter
)
