/*
 * Value object for a tag item whose fields can only be set through the private constructor. The
 * public no-argument constructor assigns a fresh random UUID as the id and leaves every other
 * field null or false. equals, hashCode and toString compare, combine and print all six fields, in
 * the way a data class would.
 */
package o

import com.fasterxml.jackson.databind.JsonNode
import com.prirero.android.models.AppScriptInfo
import java.util.UUID

class TagItemConfig private constructor(private val id: String, private val tagLabel: String?, private val color: String?, private val selected: Boolean, private val action: AppScriptInfo?, private val textColor: JsonNode?) {

    /**
     * Each instance gets its own random id, so two instances made this way are never equal, even
     * though all their other fields match.
     */
    constructor() : this(UUID.randomUUID().toString(), null, null, false, null, null)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TagItemConfig

        if (id != other.id) return false
        if (tagLabel != other.tagLabel) return false
        if (color != other.color) return false
        if (selected != other.selected) return false
        if (action != other.action) return false
        if (textColor != other.textColor) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (tagLabel?.hashCode() ?: 0)
        result = 31 * result + (color?.hashCode() ?: 0)
        // Booleans add 1 or 0 and null fields add 0, using the usual multiplier of 31, so equal
        // objects always produce the same hash.
        result = 31 * result + (if (selected) 1 else 0)
        result = 31 * result + (action?.hashCode() ?: 0)
        result = 31 * result + (textColor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TagItemConfig(id=$id, tagLabel=$tagLabel, color=$color, selected=$selected, action=$action, textColor=$textColor)"
    }
}
