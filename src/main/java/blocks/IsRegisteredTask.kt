package blocks

import o.FeedItem

object IsRegisteredTask : (FeedItem) -> Boolean {
    override fun invoke(task: FeedItem) = task is InlineBlock
}
