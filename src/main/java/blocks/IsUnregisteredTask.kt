package blocks

import o.FeedItem

object IsUnregisteredTask : (FeedItem) -> Boolean {
    override fun invoke(task: FeedItem) = task is PlaceholderBlock
}
