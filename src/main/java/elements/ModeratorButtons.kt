package elements

import com.prirero.android.utils.ObjectMapperFactory
import o.FeedItem
import java.util.UUID

/**
 * A data class containing a list of [ModeratorButton]s.
 */
internal data class ModeratorButtons private constructor(
    val buttons: List<ModeratorButton>,
    private val uniqueId: String
) : FeedItem(uniqueId, null) {
    constructor(
        headers: List<ModeratorButton>
    ) : this(
        headers,
        UUID.randomUUID().toString()
    )
    override fun id(): String {
        return uniqueId
    }
    override fun convert(
        elementValue: Any,
        elementId: String
    ): FeedItem {
        if (elementValue is List<*>) {
            return ModeratorButtons(
                ObjectMapperFactory.getObjectMapper().convertValue(
                    elementValue,
                    ModeratorButtonListType()
                ).map { button ->
                    ModeratorButton(
                        button.label,
                        button.iconUrl,
                        button.isSelected,
                        button.action
                    )
                },
                id()
            )
        }
        return super.convert(elementValue, elementId)
    }
    override fun toString(): String {
        return "ModeratorButtons(buttons=" + buttons + "" + id() + ")"
    }
}
