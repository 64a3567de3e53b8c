package elements

import com.prirero.android.models.AppScriptInfo
import java.util.UUID

/**
 * A data class containing a [label], [imageUrl], and [action] to execute for a moderator button.
 */
internal data class ModeratorButton private constructor(
    val label: String?,
    val imageUrl: String?,
    val isSelected: Boolean,
    val action: AppScriptInfo?,
    private val uniqueId: String
) {
    constructor(
        label: String?,
        imageUrl: String?,
        isSelected: Boolean,
        action: AppScriptInfo?
    ) : this(
        label,
        imageUrl,
        isSelected,
        action,
        UUID.randomUUID().toString()
    )

    override fun toString(): String {
        return "ModeratorButton(label=" + label + ", imageUrl=" + imageUrl + ", isSelected=" + isSelected +
            ", action=" + action + "" + uniqueId + ")"
    }
}
