/*
 * Holds an item with an optional title, subtitle, icon URL and action, and an id that the public
 * constructor fills with a random UUID.
 */
package o

import com.prirero.android.models.AppScriptInfo
import java.util.UUID
import o.FeedItem as BaseEventDetailAttachment

data class Attachment private constructor(
    val title: String?,
    val subtitle: String?,
    val iconUrl: String?,
    override val action: AppScriptInfo?,
    override val id: String
) : BaseEventDetailAttachment(id, action) {

    /**
     * Each call makes a new random id, so two attachments with equal fields are still unequal.
     */
    constructor(
        title: String?,
        subtitle: String?,
        iconUrl: String?,
        action: AppScriptInfo?
    ) : this(title, subtitle, iconUrl, action, UUID.randomUUID().toString())
}
