/*
 * Supplies the toolbar elements' color from the flag: a fixed packed color when isToolbarCollapsed
 * is true, otherwise the default color at 0.9 alpha.
 */
package com.prirero.android.homefeed

import ui.ColorConverter
import ui.Flag

internal class CollapsingToolbarElementsColor(private val flag: Flag<Boolean>) :
    () -> ColorConverter {

    override operator fun invoke(): ColorConverter {
        val color: Long = if (HomeFeedComposeFragment.isToolbarCollapsed(flag)) {
            // The constant is masked to its low 32 bits and shifted into the high half of the Long
            // before conversion.
            ColorConverter.of((4279769370L and 0xffffffffL) shl 32)
        } else {
            ColorConverter.withAlpha(ColorConverter.defaultColor(), 0.9f)
        }
        return ColorConverter.box(color)
    }
}
