package elements

import com.prirero.android.models.AppScriptInfo
import o.FeedItem as Element
import java.util.UUID

/**
 * A data class containing a [supplementaryText], [supplementaryIconUrl], and [action] to execute.
 */
internal data class Supplementary private constructor(
    val supplementaryText: String?,
    val supplementaryIconUrl: String?,
    override val action: AppScriptInfo?,
    private val uniqueId: String
) : Element(uniqueId, action) {

    constructor(
        supplementaryText: String?,
        supplementaryIconUrl: String?,
        action: AppScriptInfo?
    ) : this(
        supplementaryText,
        supplementaryIconUrl,
        action,
        UUID.randomUUID().toString()
    )

    override fun id(): String {
        return uniqueId
    }

    override fun toString(): String {
        return "Supplementary(supplementaryText=" + supplementaryText + ", supplementaryIconUrl=" +
            supplementaryIconUrl + ", action=" + action + "" + id() + ")"
    }
}
