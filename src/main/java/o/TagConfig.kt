/*
 * Describes a tag card element with an optional title, an optional list of tag items and a
 * selectable flag, and compares instances by value.
 */
package o

import com.prirero.android.cardblock.elements.CardElementConfig
import o.TagItemConfig as TagElement

/**
 * Equality, hashing and toString use only title, tagElements and selectable. The base config
 * has no margin.
 */
public class TagConfig private constructor(
    @JvmField public val title: String?,
    @JvmField public val tagElements: List<TagElement>?,
    @JvmField public val selectable: Boolean,
) : CardElementConfig(null) {

    /**
     * Creates an empty config with no title, no tag list and selectable set to false.
     */
    public constructor() : this(null, null, false)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TagConfig) return false

        if (title != other.title) return false
        if (tagElements != other.tagElements) return false
        if (selectable != other.selectable) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (tagElements?.hashCode() ?: 0)
        // Adds 1 for true and 0 for false. For example, a null title and a null list give 31 * 0 +
        // 0 = 0, and selectable then gives 31 * 0 + 1 = 1.
        result = 31 * result + (if (selectable) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "TagConfig(title=$title, tagElements=$tagElements, selectable=$selectable)"
    }
}
