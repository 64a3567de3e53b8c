/*
 * Carries avatar, title, subtitle and feed data for an author entry, passing its action and id up
 * to FeedItem.
 */
package feed

import com.prirero.android.models.AppScriptInfo
import java.util.UUID
import o.FeedInfo
import o.FeedItem

data class Author(
    val avatarUrl: String? = null,
    val authorTitle: String? = null,
    val authorSubtitle: String? = null,
    val feedInfo: FeedInfo? = null,
    val shouldShowUserInitials: Boolean,
    override val action: AppScriptInfo?,
    override val id: String = UUID.randomUUID().toString(),
) : FeedItem(id, action)
