/*
 * Uses each block's own key() result as its item key, even when that result is null.
 */
package com.prirero.android.homefeed

import o.BlockItem

internal object HomeFeedItemKey : (BlockItem) -> Any? {

    override operator fun invoke(block: BlockItem): Any? = block.key()
}
