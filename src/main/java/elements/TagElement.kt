package elements

import com.prirero.android.models.AppScriptInfo

internal data class TagElement(
    override val id: String,
    override val action: AppScriptInfo?,
    val config: TagConfig
) : ActionElement(id, action)
