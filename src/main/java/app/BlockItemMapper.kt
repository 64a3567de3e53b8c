package app

import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.models.block.BlockInfo
import com.prirero.android.models.block.ImageBlockInfo
import com.prirero.android.models.block.TextBlockInfo
import com.prirero.android.models.block.common.ListHeaderBlockInfo
import com.prirero.android.models.block.common.SeparatorBlockInfo
import com.prirero.android.modules.feed.CommentBlockInfo
import o.BlockItem
import o.CommentBlock
import o.CommentItemFactory
import o.DividerBlock
import o.ImageBlock
import o.ListHeaderBlock

/**
 * Turns a server block into the feed's block item: text, image, list header, separator and feed
 * comment blocks get their own item, any other block an item that draws nothing. A block's theme
 * is the node of its block type in the default theme directives.
 */
internal object BlockItemMapper {

    fun toItem(block: BlockInfo<*, *>, shouldShowInitials: Boolean, enabledFeatures: List<String>): BlockItem {
        val id = block.id ?: ""
        val theme = ThemeHelper.getInstance().getTheme().getDefault().path(block.blockType?.typeString ?: "")
        return when (block) {
            is TextBlockInfo -> block.embeddedBlockData?.content.let {
                TextBlock(id, theme, it?.bodyText, it?.subtitleText, null, null, null, null)
            }
            is ImageBlockInfo -> block.embeddedBlockData.let {
                ImageBlock(id, theme, it?.content?.imageUrl, it?.content?.title, it?.actions as? AppScriptInfo)
            }
            is ListHeaderBlockInfo -> block.embeddedBlockData.let {
                ListHeaderBlock(id, theme, it?.content?.title, it?.content?.subtitle, it?.actions as? AppScriptInfo)
            }
            is SeparatorBlockInfo -> DividerBlock(id, theme)
            is CommentBlockInfo -> block.embeddedBlockData.let {
                val items = CommentItemFactory.fromActions(it.content, it.actions, shouldShowInitials)
                CommentBlock(id, items.asSequence(), theme, null, shouldShowInitials, block.authorId)
            }
            else -> BlockItem(id, emptySequence(), theme)
        }
    }
}
