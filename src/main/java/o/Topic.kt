/*
 * Models a feed entry holding optional text, feed info, date, image, video, links and action, and
 * hands its id and action to the feed item base. Outside code must use the public constructor,
 * which assigns a fresh random UUID string as id.
 */
package o

import com.prirero.android.models.AppScriptInfo
import com.prirero.android.models.LinkedText as TopicLink
import java.util.UUID
import o.FeedItem as TopicBase

/**
 * The id takes part in equals and hashCode, so topics with identical fields built separately are
 * unequal.
 */
data class Topic private constructor(
    val topicTitle: String?,
    val topicSubtitle: String?,
    val feedInfo: FeedInfo?,
    val showFullText: Boolean,
    val date: String?,
    val imageUrl: String?,
    val imageAspectRatio: Float?,
    val videoUrl: String?,
    val videoId: String?,
    val links: List<TopicLink>,
    override val action: AppScriptInfo?,
    override val id: String
) : TopicBase(id, action) {

    // Each new topic gets a random id
    constructor(
        topicTitle: String?,
        topicSubtitle: String?,
        feedInfo: FeedInfo?,
        showFullText: Boolean,
        date: String?,
        imageUrl: String?,
        imageAspectRatio: Float?,
        videoUrl: String?,
        videoId: String?,
        links: List<TopicLink>,
        action: AppScriptInfo?
    ) : this(
        topicTitle,
        topicSubtitle,
        feedInfo,
        showFullText,
        date,
        imageUrl,
        imageAspectRatio,
        videoUrl,
        videoId,
        links,
        action,
        UUID.randomUUID().toString()
    )

    fun action() = action

    override fun id() = id

}
