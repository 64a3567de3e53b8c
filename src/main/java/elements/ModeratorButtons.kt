package elements

import com.prirero.android.utils.ObjectMapperFactory
import o.FeedItem as Element
import java.util.UUID

/**
 * A data class containing a list of [ModeratorButton]s.
 */
internal data class ModeratorButtons private constructor(
    val buttons: List<ModeratorButton>,
    private val uniqueId: String
) : Element(uniqueId, null) {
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
    ): Element {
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
