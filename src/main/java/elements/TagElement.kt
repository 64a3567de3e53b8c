package elements

import com.prirero.android.models.AppScriptInfo
import o.FeedItem
import o.TagConfig

internal data class TagElement(
    override val id: String,
    override val action: AppScriptInfo?,
    val config: TagConfig
) : FeedItem(id, action)
