package core

import com.prirero.android.models.AppScriptInfo
import java.util.UUID

class ContextualMenu(
    val actions: List<Action> = emptyList(),
    val iconUrl: String? = null,
    private val dismissLabel: String = "",
    private val id: String = UUID.randomUUID().toString()
) : IdentifiableItem(id) {

    override fun getId(): String = id

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ContextualMenu) {
            return false
        }
        if (actions != other.actions) {
            return false
        }
        if (iconUrl != other.iconUrl) {
            return false
        }
        if (dismissLabel != other.dismissLabel) {
            return false
        }
        return getId() == other.getId()
    }

    override fun hashCode(): Int {
        var result = actions.hashCode()
        result = result * 31 + (iconUrl?.hashCode() ?: 0)
        result = result * 31 + dismissLabel.hashCode()
        return result * 31 + getId().hashCode()
    }

    override fun toString(): String {
        return StringBuilder().append("ContextualMenu(actions=").append(actions)
            .append(", iconUrl=").append(iconUrl).append(", dismissLabel=")
            .append(dismissLabel).append("").append(getId()).append(')').toString()
    }

    data class Action(
        @JvmField val label: String? = null,
        @JvmField val action: AppScriptInfo? = null
    )
}
