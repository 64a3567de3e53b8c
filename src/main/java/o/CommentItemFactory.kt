package o

import app.FooterBlockElement
import com.prirero.android.models.block.MultipleActionBlockData
import com.prirero.android.modules.feed.InlineBlockInfo
import com.prirero.android.modules.feed.data.BaseFeedContent
import com.prirero.android.modules.feed.data.CommentContent
import com.prirero.android.modules.feed.data.InlineContent
import feed.Author

/** Builds a feed comment's elements from the comment's content and its actions. */
internal object CommentItemFactory {

    /** A reply pushed into a comment: its message, or null when the reply holds no content. */
    fun fromInlineBlock(block: InlineBlockInfo, shouldShowUserInitials: Boolean, authorId: String?): FeedItem? {
        val content: InlineContent = block.getEmbeddedBlockData()?.content ?: return null
        return message(content, true, content.imageAspectRatio, content.videoUrl, content.videoId)
    }

    /**
     * The comment's author (tapping runs the feed profile script) and message when [comment] is
     * given, one footer element per left and right action, and the "load previous" entry.
     */
    fun fromActions(
        comment: CommentContent?,
        actions: MultipleActionBlockData<CommentContent>.Actions,
        shouldShowUserInitials: Boolean,
    ): List<FeedItem> {
        val items = ArrayList<FeedItem>()
        if (comment != null) {
            items.add(Author(comment.avatarUrl, comment.titleText, comment.time, null, shouldShowUserInitials, actions.feedProfile))
            items.add(message(comment, comment.isShowFullText, comment.imageAspectRatio, comment.videoUrl, comment.videoId))
        }
        (actions.leftActions + actions.rightActions).forEach { items.add(FooterBlockElement(it.label ?: "", it.iconUrl, it.action)) }
        actions.loadPrevious?.let { items.add(LoadMoreAction(it.label ?: "", it)) }
        return items
    }

    private fun message(content: BaseFeedContent, showFullText: Boolean, aspectRatio: Double, videoUrl: String?, videoId: String?) =
        Message(
            content.message, showFullText, content.imageUrl, aspectRatio.takeIf { it > 0 }?.toFloat(),
            videoUrl, videoId, content.links ?: emptyList(),
        )
}
