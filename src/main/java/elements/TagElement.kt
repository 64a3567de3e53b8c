package elements

import com.prirero.android.models.AppScriptInfo
import o.FeedItem as ActionElement
import o.TagConfig

internal data class TagElement(
    override val id: String,
    override val action: AppScriptInfo?,
    val config: TagConfig
) : ActionElement(id, action)
