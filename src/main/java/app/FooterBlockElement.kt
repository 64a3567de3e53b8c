package app

import com.prirero.android.models.AppScriptInfo
import o.FeedItem as BlockElement
import java.util.UUID

data class FooterBlockElement private constructor(
    val label: String,
    val imageUrl: String?,
    override val action: AppScriptInfo?,
    override val id: String
) : BlockElement(id, action) {
    constructor(
        label: String,
        imageUrl: String?,
        action: AppScriptInfo?
    ) : this(
        label,
        imageUrl,
        action,
        UUID.randomUUID().toString()
    )

    override fun toString(): String =
        "FooterBlockElement(label=$label, imageUrl=$imageUrl, action=$action" + "" + "$id)"
}
