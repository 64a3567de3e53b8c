/*
 * Holds a divider's margin, color and thickness, and compares instances by those three values.
 * margin and color are lateinit, so both must be set before equals, hashCode or toString runs;
 * otherwise an UninitializedPropertyAccessException is thrown.
 */
package o

import com.prirero.android.cardblock.elements.CardElementMargin
import com.prirero.android.cardblock.elements.CardElementConfig as BaseConfig

/**
 * The base receives null, and this class keeps its margin in its own field.
 */
class DividerConfig protected constructor() : BaseConfig(null) {

    lateinit var margin: CardElementMargin
    lateinit var color: String
    var thickness: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DividerConfig) return false

        if (margin != other.margin) return false
        if (color != other.color) return false
        if (thickness != other.thickness) return false

        return true
    }

    override fun hashCode(): Int {
        var result = margin.hashCode()
        result = 31 * result + color.hashCode()
        result = 31 * result + thickness
        return result
    }

    override fun toString(): String {
        return "DividerConfig(margin=$margin, color=$color, thickness=$thickness)"
    }

}
