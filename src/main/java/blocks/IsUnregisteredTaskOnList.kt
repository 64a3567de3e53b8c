package blocks

import o.FeedItem

object IsUnregisteredTaskOnList : (FeedItem) -> Boolean {
    override fun invoke(task: FeedItem) = task is PlaceholderBlock
}
