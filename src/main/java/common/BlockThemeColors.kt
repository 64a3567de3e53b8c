package common

import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.models.block.BlockType

/** The contrast-mode colours of a block type's parts, by part name ("background"). */
object BlockThemeColors {

    @JvmStatic
    fun getColors(type: BlockType): Map<String, ContrastModeColor> = when (type) {
        // Replies sit on a shade of their own inside the topic or comment they answer.
        BlockType.FEED_INLINE -> mapOf("background" to ContrastModeColor.Background2)
        else -> mapOf("background" to ContrastModeColor.Background1)
    }
}
