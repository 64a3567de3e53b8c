package com.prirero.android.homefeed

import ui.BlockItem

/**
 * Each block's own key serves as its list item key.
 */
internal object HomeFeedItemKey : (BlockItem) -> Any? {

    override operator fun invoke(block: BlockItem): Any? = block.key()
}
