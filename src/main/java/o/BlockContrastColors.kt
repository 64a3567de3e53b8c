/*
 * Maps each block type to contrast-mode colors keyed by role; only the five listed types get a
 * background color, and every other type gets an empty map.
 */
package o

import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.models.block.BlockType

internal object BlockContrastColors {

    fun colorsFor(type: BlockType): Map<String, ContrastModeColor> {
        return when (type) {
            // LIST_HEADER, TEXT and SELECT share Background3, while EDIT_TEXT uses Background4 and
            // FEED_INLINE Background1.
            BlockType.LIST_HEADER -> mapOf(
                "background" to ContrastModeColor.Background3
            )
            BlockType.TEXT -> mapOf(
                "background" to ContrastModeColor.Background3
            )
            BlockType.EDIT_TEXT -> mapOf(
                "background" to ContrastModeColor.Background4
            )
            BlockType.FEED_INLINE -> mapOf(
                "background" to ContrastModeColor.Background1
            )
            BlockType.SELECT -> mapOf(
                "background" to ContrastModeColor.Background3
            )
            else -> emptyMap()
        }
    }
}
