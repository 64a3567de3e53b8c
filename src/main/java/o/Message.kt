/*
 * Feed item carrying a message's text, optional image and video, and links; each instance gets a
 * fresh random UUID id unless one is given.
 */
package o

import com.prirero.android.models.LinkedText as MessageLink
import shared.VideoComponent
import java.util.UUID

internal data class Message(
    val message: String?,
    val showFullText: Boolean = true,
    val imageUrl: String?,
    val imageAspectRatio: Float? = null,
    override val videoUrl: String?,
    val videoId: String?,
    val links: List<MessageLink> = emptyList(),
    override val id: String = UUID.randomUUID().toString()
) : FeedItem(id, null), VideoComponent
